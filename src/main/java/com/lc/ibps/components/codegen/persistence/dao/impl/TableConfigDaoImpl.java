/*
 * Write side for TableConfigPo. It inherits every operation from MyBatisDaoImpl and only names the
 * namespace.
 */
package com.lc.ibps.components.codegen.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.components.codegen.persistence.dao.TableConfigDao;
import com.lc.ibps.components.codegen.persistence.entity.TableConfigPo;

import org.springframework.stereotype.Repository;

/**
 * 表配置对应的Dao接口
 */
@Repository
public class TableConfigDaoImpl extends MyBatisDaoImpl<String, TableConfigPo> implements TableConfigDao {

	/**
	 * Returns TableConfigPo's class name, the same value TableConfigQueryDaoImpl returns, so
	 * writes and reads share one namespace.
	 */
	@Override
	public String getNamespace() {
		return TableConfigPo.class.getName();
	}
	
}
