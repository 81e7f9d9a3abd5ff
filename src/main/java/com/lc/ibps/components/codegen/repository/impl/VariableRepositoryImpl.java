/*
 * Answers variable lookups by delegating to VariableQueryDao: key existence becomes a count
 * compared with zero, and the one-argument findByType fills in null for the deletable filter.
 */
package com.lc.ibps.components.codegen.repository.impl;

import com.lc.ibps.components.codegen.persistence.dao.VariableQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.VariablePo;
import com.lc.ibps.components.codegen.repository.VariableRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 变量仓库的实现
 */
@Repository
public class VariableRepositoryImpl implements VariableRepository {
	@Resource
	private VariableQueryDao variableQueryDao;

	@Override
	public VariablePo get(String id) {
		return variableQueryDao.get(id);
	}

	@Override
	public List<VariablePo> findByType(String type) {
		// The same DAO query as the two-argument overload, with deletable passed as null.
		return variableQueryDao.findByType(type, null);
	}

	@Override
	public List<VariablePo> findByType(String type, String deletable) {
		return variableQueryDao.findByType(type, deletable);
	}

	@Override
	public boolean existKey(String id, String key, String type, String creator) {
		// Any count above zero means the key is taken; id, type and creator reach the DAO's count
		// unchanged.
		return variableQueryDao.countByKey(id, key, type, creator) > 0;
	}

	@Override
	public VariablePo getByKey(String key, String creator) {
		return variableQueryDao.getByVarKey(key, creator);
	}
}
