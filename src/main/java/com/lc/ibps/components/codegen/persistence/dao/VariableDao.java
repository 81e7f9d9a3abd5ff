package com.lc.ibps.components.codegen.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.components.codegen.persistence.entity.VariablePo;

/**
 * 变量对应的Dao接口
 */
public interface VariableDao extends IDao<String, VariablePo> {

}
