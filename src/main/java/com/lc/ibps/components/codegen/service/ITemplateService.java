package com.lc.ibps.components.codegen.service;

/**
 * 代码模板服务
 */
public interface ITemplateService {

	/** The content of the template with the key, or null. */
	String getByKey(String key);
}
