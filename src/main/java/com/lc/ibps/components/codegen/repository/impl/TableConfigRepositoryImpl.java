/*
 * Loads table configs by table name or by business object id. Both paths share loadCascade, which
 * attaches the field configs or handles a missing config. findByPTableName returns sub-table
 * configs straight from the Dao, without loading their field configs.
 */
package com.lc.ibps.components.codegen.repository.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.components.codegen.persistence.dao.FieldConfigQueryDao;
import com.lc.ibps.components.codegen.persistence.dao.TableConfigQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.TableConfigPo;
import com.lc.ibps.components.codegen.repository.TableConfigRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 表配置仓库的实现
 */
@Repository
public class TableConfigRepositoryImpl implements TableConfigRepository {
	@Resource
	private TableConfigQueryDao tableConfigQueryDao;
	@Resource
	private FieldConfigQueryDao fieldConfigQueryDao;

	@Override
	public TableConfigPo loadCascadeByTableName(String tableName, boolean throwException) {
		// The table name is passed again so a missing-config error can quote it.
		return loadCascade(tableConfigQueryDao.getByTableName(tableName), tableName, throwException);
	}

	@Override
	public TableConfigPo loadCascadeByBoId(String boId, boolean throwException) {
		return loadCascade(tableConfigQueryDao.getByBoId(boId), boId, throwException);
	}

	@Override
	public List<TableConfigPo> findByPTableName(String tableName) {
		// Matches configs whose parentTableName equals tableName; for example, "t_order" finds
		// t_item.
		return tableConfigQueryDao.findByPTableName(tableName);
	}

	/**
	 * Handles a lookup that found nothing before touching po, so getId is never called on an empty
	 * result.
	 */
	private TableConfigPo loadCascade(TableConfigPo po, String name, boolean throwException) {
		if (BeanUtils.isEmpty(po)) {
			if (throwException) {
				// The message quotes the value that was searched for, such as the table name
				// "t_order".
				throw new IllegalArgumentException("表配置【" + name + "】不存在");
			}
			return null;
		}
		// Uses the config id as the main id, matching FieldConfigPo.parentId. This replaces the
		// config's existing field list.
		po.setFieldConfigPoList(fieldConfigQueryDao.findByMainId(po.getId()));
		return po;
	}
}
