package com.lc.ibps.components.codegen.repository;

import com.lc.ibps.components.codegen.persistence.entity.TableConfigPo;

import java.util.List;

/**
 * 表配置仓库
 */
public interface TableConfigRepository {

	/** The table config with its field configs; when there is none, null or, with throwException, an error. */
	TableConfigPo loadCascadeByTableName(String tableName, boolean throwException);

	/** As loadCascadeByTableName, found by business object id. */
	TableConfigPo loadCascadeByBoId(String boId, boolean throwException);

	/** The table configs whose parent table is the given one. */
	List<TableConfigPo> findByPTableName(String tableName);
}
