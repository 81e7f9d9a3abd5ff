package com.lc.ibps.components.codegen.service;

import com.lc.ibps.components.codegen.domain.Template;
import com.lc.ibps.components.codegen.repository.TemplateRepository;

import java.io.IOException;
import java.net.URISyntaxException;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *  初始化代码模板服务
 * <p>Title: DefaultTemplateMgrService</p>
 */
@Service("codeTemplateMgrService")
public class DefaultTemplateMgrService implements ITemplateMgrService {

	@Resource
	private TemplateRepository templateRepository;

	/**
	 * Initialises templates for the tenant through a fresh domain instance, stored under the given
	 * creator.
	 */
	public void initTemplate(String creator, String tenantId) throws URISyntaxException, IOException {
		Template templateDomain = templateRepository.newInstance();
		templateDomain.initTpl(creator, tenantId);
	}
}
