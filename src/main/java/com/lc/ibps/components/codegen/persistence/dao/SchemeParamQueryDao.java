/*
 * Read access for SchemeParamPo records, adding one lookup of the parameters that belong to a
 * parent record.
 */
package com.lc.ibps.components.codegen.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.SchemeParamPo;

import java.util.List;

/**
 * 方案参数对应的Dao接口
 * 
 */
public interface SchemeParamQueryDao extends IQueryDao<String,SchemeParamPo> {

	/**
	 * Lists the parameters whose main id matches, so one parent's parameters come back together.
	 */
	List<SchemeParamPo> findByMainId(String mainId);
	
}
