package com.lc.ibps.components.codegen.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.TableConfigPo;

import java.util.List;

/**
 * 表配置对应的Dao接口
 */
public interface TableConfigQueryDao extends IQueryDao<String, TableConfigPo> {
    /**
     * 根据表名获取表配置
     *
     * @param tableName 表名
     * @return 表信息
     */
    TableConfigPo getByTableName(String tableName);

    /**
     * 根据引用表名获取表配置。
     *
     * @param tableName
     * @return
     */
    List<TableConfigPo> findByPTableName(String tableName);

    /**
     * 根据对象ID获取表配置
     *
     * @param boId 对象id
     * @return
     */
    TableConfigPo getByBoId(String boId);
}
