/*
 * Write access for SchemeParamPo records keyed by String, adding one bulk delete by parent scheme.
 */
package com.lc.ibps.components.codegen.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.components.codegen.persistence.entity.SchemeParamPo;

/**
 * 方案参数对应的Dao接口
 * 
 */
public interface SchemeParamDao extends IDao<String,SchemeParamPo> {

	/**
	 * Deletes by the id of the owning record, not by the parameter's own id.
	 */
	void deleteByMainId(String mainId);
	
}
