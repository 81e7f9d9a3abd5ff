/*
 * Serves TemplatePo reads. It adds lookups by a single key, by a batch of keys, and by type id.
 * The batch lookup adapts its array argument to a List, and the type lookup sends its id under the
 * name typeId.
 */
package com.lc.ibps.components.codegen.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.components.codegen.persistence.dao.TemplateQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.TemplatePo;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 模板表
 */
@Repository
public class TemplateQueryDaoImpl extends MyBatisQueryDaoImpl<String, TemplatePo> implements TemplateQueryDao {

	@Override
	public String getNamespace() {
		// Matches TemplateDaoImpl's namespace, since both use TemplatePo's class name.
		return TemplatePo.class.getName();
	}
	
	@Override
	public TemplatePo getByTKey(String key) {
		// A single key maps to at most one cast result; a statement mapped to another type fails
		// here with ClassCastException.
		return (TemplatePo) getByKey("getByTKey", key);
	}

	@Override
	public List<TemplatePo> findByKeys(String[] keyArr) {
		// Arrays.asList gives a fixed-size view backed by keyArr and throws NullPointerException
		// when keyArr is null; an empty array gives an empty list.
		List<String> keys = Arrays.asList(keyArr);
		// The whole key list goes to the statement as one argument, e.g. {"a","b"} becomes a
		// two-element list.
		return findByKey("findByKeys", keys);
	}

	@Override
	public List<TemplatePo> findByTypeID(String typeId) {
		// The typeId name is a plain string the compiler cannot check; it must match the name the
		// findByTypeID statement reads.
		return findByKey("findByTypeID", b().a("typeId", typeId).p());
	}

	
}
