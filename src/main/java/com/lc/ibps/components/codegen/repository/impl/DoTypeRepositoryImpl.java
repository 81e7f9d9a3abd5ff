/*
 * Looks up data types by key through the query Dao.
 */
package com.lc.ibps.components.codegen.repository.impl;

import com.lc.ibps.components.codegen.persistence.dao.DoTypeQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.DoTypePo;
import com.lc.ibps.components.codegen.repository.DoTypeRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 数据类型仓库的实现
 */
@Repository
public class DoTypeRepositoryImpl implements DoTypeRepository {
	@Resource
	private DoTypeQueryDao doTypeQueryDao;

	@Override
	public DoTypePo getByDoKey(String doKey) {
		// Returns the Dao's result unchanged, with no extra check.
		return doTypeQueryDao.getByDoKey(doKey);
	}
}
