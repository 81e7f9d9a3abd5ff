package com.lc.ibps.components.codegen.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.components.codegen.persistence.entity.TemplatePo;

/**
 * 模板表
 */
public interface TemplateDao extends IDao<String, TemplatePo> {

	/**
	 * 删除所有数据
	 */
	void removeAll();

}
