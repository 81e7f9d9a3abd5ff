/*
 * Serves code-template reads by passing each query unchanged to the injected TemplateQueryDao, so
 * counts, key lookups and their empty or null results are what that DAO returns; newInstance alone
 * skips the DAO.
 */
package com.lc.ibps.components.codegen.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.components.codegen.domain.Template;
import com.lc.ibps.components.codegen.persistence.dao.TemplateQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.TemplatePo;
import com.lc.ibps.components.codegen.repository.TemplateRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 代码模板仓库的实现
 */
@Repository
public class TemplateRepositoryImpl implements TemplateRepository {
	@Resource
	private TemplateQueryDao templateQueryDao;

	@Override
	public Integer countAll() {
		return templateQueryDao.countAll();
	}

	@Override
	public Template newInstance() {
		// Fetched from the Spring context rather than constructed, so the Template gets whatever
		// injection and scope its bean definition gives it.
		return AppUtil.getBean(Template.class);
	}

	@Override
	public TemplatePo getByTKey(String key) {
		return templateQueryDao.getByTKey(key);
	}

	@Override
	public List<TemplatePo> findByKeys(String[] keys) {
		return templateQueryDao.findByKeys(keys);
	}
}
