package com.lc.ibps.components.codegen.persistence.dao;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.VariablePo;

import java.util.List;

/**
 * 变量对应的Dao接口
 */
public interface VariableQueryDao extends IQueryDao<String, VariablePo> {

	/**
	 * Runs the filter limited to records whose creator equals the given user.
	 */
	List<VariablePo> querySelf(QueryFilter queryFilter, String cuser);

	/**
	 * The variables of the type; with a deletable flag, only those having it.
	 */
	List<VariablePo> findByType(String type, String deletable);

	/**
	 * How many variables other than the given id have this key, type and creator.
	 */
	Integer countByKey(String id, String key, String type, String creator);

	/**
	 * The creator's variable with the key.
	 */
	VariablePo getByVarKey(String key, String creator);



}
