package com.lc.ibps.components.codegen.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.components.codegen.persistence.entity.TableConfigPo;

/**
 * 表配置对应的Dao接口
 */
public interface TableConfigDao extends IDao<String, TableConfigPo> {
}
