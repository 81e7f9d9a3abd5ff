/*
 * Read Dao for field configs, sharing its namespace with the write Dao.
 */
package com.lc.ibps.components.codegen.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.components.codegen.persistence.dao.FieldConfigQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.FieldConfigPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 字段配置的查询Dao实现
 */
@Repository
public class FieldConfigQueryDaoImpl extends MyBatisQueryDaoImpl<String, FieldConfigPo> implements FieldConfigQueryDao {

	@Override
	public String getNamespace() {
		// The namespace is FieldConfigPo's fully qualified class name.
		return FieldConfigPo.class.getName();
	}

	@Override
	public List<FieldConfigPo> findByMainId(String mainId) {
		// Runs the "findByMainId" statement. TableConfigRepositoryImpl calls it with a table
		// config id to fill that config's field list.
		return findByKey("findByMainId", mainId);
	}
}
