/*
 * Write access for FieldConfigPo records keyed by String, adding one bulk delete by parent record.
 */
package com.lc.ibps.components.codegen.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.components.codegen.persistence.entity.FieldConfigPo;

/**
 * 字段配置对应的Dao接口
 * 
 */
public interface FieldConfigDao extends IDao<String,FieldConfigPo> {

	/**
	 * Deletes by the id of the owning record rather than by each config's own id.
	 */
	void deleteByMainId(String mainId);
	
}
