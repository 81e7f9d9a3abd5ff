package com.lc.ibps.components.codegen.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.components.codegen.persistence.entity.DoTypePo;

/**
 * 变量对象对应的Dao接口
 */
public interface DoTypeDao extends IDao<String, DoTypePo> {

	/**
	 * 取消默认类型
	 */
	void cancelDef();

}
