/*
 * Read side for SchemePo. All queries are inherited from MyBatisQueryDaoImpl; this class only
 * provides the namespace they run under.
 */
package com.lc.ibps.components.codegen.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.components.codegen.persistence.dao.SchemeQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.SchemePo;

import org.springframework.stereotype.Repository;

/**
 * 方案配置对应的Dao接口
 * 
 */
@Repository
public class SchemeQueryDaoImpl extends MyBatisQueryDaoImpl<String,SchemePo> implements SchemeQueryDao {

	/**
	 * Matches SchemeDaoImpl's value, since both use SchemePo's fully qualified class name.
	 */
	@Override
	public String getNamespace() {
		return SchemePo.class.getName();
	}
	
}
