package com.lc.ibps.components.codegen.service;

import java.io.IOException;
import java.net.URISyntaxException;

/**
 * 代码模板初始化服务
 */
public interface ITemplateMgrService {

	/** Stores the code templates for the tenant. */
	void initTemplate(String creator, String tenantId) throws URISyntaxException, IOException;
}
