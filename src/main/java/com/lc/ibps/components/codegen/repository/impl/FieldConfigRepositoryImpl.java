/*
 * Reads the field configs of a table config through the query Dao.
 */
package com.lc.ibps.components.codegen.repository.impl;

import com.lc.ibps.components.codegen.persistence.dao.FieldConfigQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.FieldConfigPo;
import com.lc.ibps.components.codegen.repository.FieldConfigRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 字段配置仓库的实现
 */
@Repository
public class FieldConfigRepositoryImpl implements FieldConfigRepository {
	@Resource
	private FieldConfigQueryDao fieldConfigQueryDao;

	@Override
	public List<FieldConfigPo> findByMainId(String mainId) {
		// Returns the Dao's list unchanged; mainId is the table config id stored as parentId.
		return fieldConfigQueryDao.findByMainId(mainId);
	}
}
