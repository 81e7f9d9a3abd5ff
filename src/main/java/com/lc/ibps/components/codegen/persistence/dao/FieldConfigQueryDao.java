/*
 * Read access for FieldConfigPo records, adding one lookup of the configs that belong to a parent
 * record.
 */
package com.lc.ibps.components.codegen.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.FieldConfigPo;

import java.util.List;

/**
 * 字段配置对应的Dao接口
 * 
 */
public interface FieldConfigQueryDao extends IQueryDao<String,FieldConfigPo> {

	/**
	 * Lists the configs whose main id matches, so all fields of one parent come back together.
	 */
	List<FieldConfigPo> findByMainId(String mainId);
	
}
