package com.lc.ibps.components.codegen.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.components.codegen.persistence.entity.SchemePo;

/**
 * 方案配置对应的Dao接口
 * 
 */
public interface SchemeDao extends IDao<String,SchemePo> {

}
