/*
 * Write side for VariablePo. All operations are inherited from MyBatisDaoImpl, and this class only
 * supplies the namespace.
 */
package com.lc.ibps.components.codegen.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.components.codegen.persistence.dao.VariableDao;
import com.lc.ibps.components.codegen.persistence.entity.VariablePo;

import org.springframework.stereotype.Repository;

/**
 * 变量对应的Dao接口
 */
@Repository
public class VariableDaoImpl extends MyBatisDaoImpl<String, VariablePo> implements VariableDao {

	/**
	 * Returns VariablePo's class name, the same value VariableQueryDaoImpl returns, so writes and
	 * reads share one namespace.
	 */
	@Override
	public String getNamespace() {
		return VariablePo.class.getName();
	}
	
}
