/*
 * Read Dao for scheme parameters, sharing its namespace with the write Dao.
 */
package com.lc.ibps.components.codegen.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.components.codegen.persistence.dao.SchemeParamQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.SchemeParamPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 代码生成配置参数的查询Dao实现
 */
@Repository
public class SchemeParamQueryDaoImpl extends MyBatisQueryDaoImpl<String, SchemeParamPo> implements SchemeParamQueryDao {

	@Override
	public String getNamespace() {
		// The namespace is SchemeParamPo's fully qualified class name.
		return SchemeParamPo.class.getName();
	}

	@Override
	public List<SchemeParamPo> findByMainId(String mainId) {
		// Runs the "findByMainId" statement. SchemeRepositoryImpl calls it with a scheme id to
		// fill the scheme's parameter list.
		return findByKey("findByMainId", mainId);
	}
}
