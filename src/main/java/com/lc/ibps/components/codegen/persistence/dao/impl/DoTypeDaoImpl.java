/*
 * Handles writes for DoTypePo. MyBatisDaoImpl supplies the standard operations, and this class
 * adds one statement-backed update that cancels the default type.
 */
package com.lc.ibps.components.codegen.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.components.codegen.persistence.dao.DoTypeDao;
import com.lc.ibps.components.codegen.persistence.entity.DoTypePo;

import org.springframework.stereotype.Repository;

/**
 * 变量对象对应的Dao接口
 */
@Repository
public class DoTypeDaoImpl extends MyBatisDaoImpl<String, DoTypePo> implements DoTypeDao {

	/**
	 * Returns the same name as DoTypeQueryDaoImpl, so reads and writes for DoTypePo share one
	 * namespace.
	 */
	@Override
	public String getNamespace() {
		return DoTypePo.class.getName();
	}

	@Override
	public void cancelDef() {
		// The null argument means the cancelDef statement receives no input, so it cannot single
		// out a row chosen by the caller.
		updateByKey("cancelDef", null);
	}

}
