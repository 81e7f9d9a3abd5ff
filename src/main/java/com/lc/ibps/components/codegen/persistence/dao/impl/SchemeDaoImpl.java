/*
 * Write side for SchemePo. Every operation is inherited from MyBatisDaoImpl, and this class
 * supplies only the namespace.
 */
package com.lc.ibps.components.codegen.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.components.codegen.persistence.dao.SchemeDao;
import com.lc.ibps.components.codegen.persistence.entity.SchemePo;

import org.springframework.stereotype.Repository;

/**
 * 方案配置对应的Dao接口
 * 
 */
@Repository
public class SchemeDaoImpl extends MyBatisDaoImpl<String,SchemePo> implements SchemeDao {

	
	/**
	 * Returns SchemePo's class name, the same value SchemeQueryDaoImpl returns, so writes and
	 * reads share one namespace.
	 */
	@Override
	public String getNamespace() {
		return SchemePo.class.getName();
	}
	
}
