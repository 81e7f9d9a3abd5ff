package com.lc.ibps.components.codegen.repository;

import com.lc.ibps.components.codegen.persistence.entity.VariablePo;

import java.util.List;

/**
 * 变量仓库
 */
public interface VariableRepository {

	/**
	 * Looks up by id. Other lookups go by type, or by key and creator, never by key alone.
	 */
	VariablePo get(String id);

	/** The variables of the type. */
	List<VariablePo> findByType(String type);

	/** The variables of the type whose deletable flag is the given one. */
	List<VariablePo> findByType(String type, String deletable);

	/** Whether another variable (id other than the given one, if any) has this key, type and creator. */
	boolean existKey(String id, String key, String type, String creator);

	/** The creator's variable with the key, or null. */
	VariablePo getByKey(String key, String creator);
}
