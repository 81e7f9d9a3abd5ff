/*
 * Returns a template's content by key through the template repository, or null when no template is
 * found.
 */
package com.lc.ibps.components.codegen.service;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.components.codegen.persistence.entity.TemplatePo;
import com.lc.ibps.components.codegen.repository.TemplateRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>Title: DefaultTemplateService</p>
 */
@Service("codeTemplateService")
public class DefaultTemplateService implements ITemplateService {
	@Resource
	private TemplateRepository templateRepository;
	public String getByKey(String key) {
		TemplatePo po = templateRepository.getByTKey(key);
		// An empty lookup gives null rather than an exception, so callers must check the result.
		if(BeanUtils.isNotEmpty(po)){
			return po.getContent();
		}
		return null;
	}
}
