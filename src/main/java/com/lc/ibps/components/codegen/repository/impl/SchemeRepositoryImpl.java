/*
 * Loads a scheme together with its parameters, in two queries against separate Daos.
 */
package com.lc.ibps.components.codegen.repository.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.components.codegen.persistence.dao.SchemeParamQueryDao;
import com.lc.ibps.components.codegen.persistence.dao.SchemeQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.SchemePo;
import com.lc.ibps.components.codegen.repository.SchemeRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 代码生成配置仓库的实现
 */
@Repository
public class SchemeRepositoryImpl implements SchemeRepository {
	@Resource
	private SchemeQueryDao schemeQueryDao;
	@Resource
	private SchemeParamQueryDao schemeParamQueryDao;

	@Override
	public SchemePo loadCascade(String id) {
		SchemePo po = schemeQueryDao.get(id);
		// Parameters are queried only when the scheme lookup found something. Otherwise the empty
		// result is returned as it is.
		if (BeanUtils.isNotEmpty(po)) {
			// Replaces the scheme's list with the parameters whose parentId is this scheme id.
			po.setSchemeParamPoList(schemeParamQueryDao.findByMainId(id));
		}
		return po;
	}
}
