/*
 * Write side for TemplatePo. It inherits the standard operations from MyBatisDaoImpl and adds one
 * statement-backed delete that clears the whole template table.
 */
package com.lc.ibps.components.codegen.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.components.codegen.persistence.dao.TemplateDao;
import com.lc.ibps.components.codegen.persistence.entity.TemplatePo;

import org.springframework.stereotype.Repository;

/**
 * 模板表
 */
@Repository
public class TemplateDaoImpl extends MyBatisDaoImpl<String, TemplatePo> implements TemplateDao {

	/**
	 * Returns TemplatePo's class name, the same value TemplateQueryDaoImpl returns.
	 */
	@Override
	public String getNamespace() {
		return TemplatePo.class.getName();
	}

	@Override
	public void removeAll() {
		// The null argument means the removeAll statement receives no input, so nothing limits the
		// delete to a caller-chosen subset.
		deleteByKey("removeAll", null);
	}
	
}
