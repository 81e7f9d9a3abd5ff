/*
 * Serves VariablePo reads. It adds a filtered query limited to one creator, a lookup by type with
 * a deletable flag, a count that checks whether a key is taken, and a lookup of one creator's
 * variable by key. Each method passes named arguments to a statement of the same name.
 */
package com.lc.ibps.components.codegen.persistence.dao.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.components.codegen.persistence.dao.VariableQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.VariablePo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 变量对应的Dao接口
 */
@Repository
public class VariableQueryDaoImpl extends MyBatisQueryDaoImpl<String, VariablePo> implements VariableQueryDao {

	@Override
	public String getNamespace() {
		// Equal to VariableDaoImpl's namespace.
		return VariablePo.class.getName();
	}

	@Override
	public List<VariablePo> querySelf(QueryFilter queryFilter, String cuser) {

		// Writes the creator into the caller's own QueryFilter object, so the same filter carries
		// the restriction after this call returns.
		queryFilter.addParamsFilter("creator", cuser);
		// Unlike the other lookups here, this runs through the QueryFilter rather than named
		// arguments, so the filter's other conditions apply as well.
		return queryByQueryFilter("querySelf", queryFilter);
	}

	@Override
	public List<VariablePo> findByType(String type, String deletable) {
		// Both values are sent as given, including a null deletable; how null is treated depends
		// on the findByType statement.
		return findByKey("findByType", b().a("type", type).a("deletable", deletable).p());
	}

	@Override
	public Integer countByKey(String id, String key, String type, String creator) {
		// The count comes back as an Integer cast; id is the record to leave out, so for a new
		// variable a count of 0 means the key is free.
		return (Integer) getByKey("countByKey", b().a("id", id).a("key", key).a("type", type).a("creator", creator).p());
	}

	@Override
	public VariablePo getByVarKey(String key, String creator) {
		// Sends both key and creator, so the same key belonging to two creators gives two separate
		// variables.
		return (VariablePo) getByKey("getByVarKey", b().a("key", key).a("creator", creator).p());
	}
}
