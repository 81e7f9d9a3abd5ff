/*
 * Write Dao for field configs, bound to a namespace taken from FieldConfigPo.
 */
package com.lc.ibps.components.codegen.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.components.codegen.persistence.dao.FieldConfigDao;
import com.lc.ibps.components.codegen.persistence.entity.FieldConfigPo;

import org.springframework.stereotype.Repository;

/**
 * 字段配置的Dao实现
 */
@Repository
public class FieldConfigDaoImpl extends MyBatisDaoImpl<String, FieldConfigPo> implements FieldConfigDao {

	@Override
	public String getNamespace() {
		// The namespace is the entity's fully qualified class name, the same value the field
		// config query Dao returns.
		return FieldConfigPo.class.getName();
	}

	@Override
	public void deleteByMainId(String mainId) {
		// Passes the "deleteByMainId" statement key with the table config id that field configs
		// store as parentId.
		deleteByKey("deleteByMainId", mainId);
	}
}
