/*
 * Write Dao for scheme parameters, bound to a namespace taken from SchemeParamPo.
 */
package com.lc.ibps.components.codegen.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.components.codegen.persistence.dao.SchemeParamDao;
import com.lc.ibps.components.codegen.persistence.entity.SchemeParamPo;

import org.springframework.stereotype.Repository;

/**
 * 代码生成配置参数的Dao实现
 */
@Repository
public class SchemeParamDaoImpl extends MyBatisDaoImpl<String, SchemeParamPo> implements SchemeParamDao {

	@Override
	public String getNamespace() {
		// The namespace is the entity's fully qualified class name, the same value the parameter
		// query Dao returns.
		return SchemeParamPo.class.getName();
	}

	@Override
	public void deleteByMainId(String mainId) {
		// Passes the "deleteByMainId" statement key with the scheme id that parameters store as
		// parentId.
		deleteByKey("deleteByMainId", mainId);
	}
}
