/*
 * Serves TableConfigPo reads. It adds three lookups: one config by table name, all configs that
 * reference a table name, and one config by business object id. Each lookup passes a single String
 * to a named statement.
 */
package com.lc.ibps.components.codegen.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.components.codegen.persistence.dao.TableConfigQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.TableConfigPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 表配置对应的Dao接口
 */
@Repository
public class TableConfigQueryDaoImpl extends MyBatisQueryDaoImpl<String, TableConfigPo> implements TableConfigQueryDao {

	@Override
	public String getNamespace() {
		// Equal to TableConfigDaoImpl's namespace, so both resolve statements for the same entity.
		return TableConfigPo.class.getName();
	}

	@Override
	public TableConfigPo getByTableName(String tableName) {
		// Casts the single result; a statement mapped to another type would fail here with
		// ClassCastException.
		return (TableConfigPo) this.getByKey("getByTableName", tableName);
	}

	@Override
	public List<TableConfigPo> findByPTableName(String tableName) {
		// Unlike getByTableName, this returns a list, because several configs can reference the
		// same table name.
		return this.findByKey("findByPTableName", tableName);
	}
	
	@Override
	public TableConfigPo getByBoId(String boId) {
		// Same pattern as getByTableName, keyed by object id instead of table name.
		return (TableConfigPo) this.getByKey("getByBoId", boId);
	}
}
