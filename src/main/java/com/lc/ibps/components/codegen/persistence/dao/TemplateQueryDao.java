/*
 * Read access for TemplatePo records, adding lookups by a single key, by several keys at once, and
 * by type.
 */
package com.lc.ibps.components.codegen.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.TemplatePo;

import java.util.List;

/**
 * 模板表
 * 
 */
public interface TemplateQueryDao extends IQueryDao<String, TemplatePo> {

	/**
	 * 根据模板key获取模板
	 * @param key
	 * @return
	 */
	TemplatePo getByTKey(String key);

	/**
	 * Takes an array of keys; the implementation turns it into a List before passing it to the
	 * statement.
	 */
	List<TemplatePo> findByKeys(String[] keyArr);


	/**
	 * Lists templates of one type id.
	 */
	List<TemplatePo> findByTypeID(String id);
}
