/*
 * Seeds the online code-generator templates at startup when the template store is empty.
 * initialize fetches the template repository, counts its rows, and only when the count is null or
 * not positive creates a Template domain object and has it load the default templates with creator
 * "-1". Any exception is logged and swallowed, so a failed seed does not stop startup.
 */
package com.lc.ibps.components.codegen.bootstrap;

import com.lc.ibps.base.core.bootstrap.Initializable;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.components.codegen.domain.Template;
import com.lc.ibps.components.codegen.repository.TemplateRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;

@Lazy(false)
public class TemplateInitialzation implements Initializable {
	private static final Logger logger = LoggerFactory.getLogger(TemplateInitialzation.class);

	public TemplateInitialzation() {
        logger.debug("TemplateInitialzation init...");
	}

	@Override
	public String getType() {
		return "codeTemplate";
	}

	@Override
	public long getDelay() {
		return -1L;
	}

	@Override
	public void initialize() {
		try {
			TemplateRepository templateRepository = AppUtil.getBean(TemplateRepository.class);
			Integer count = templateRepository.countAll();
			// A null count is treated the same as zero, so seeding runs in both cases.
			if (false == BeanUtils.isNotEmpty(count) || count <= 0) { // 如果没有数据则进行初始化
				logger.debug("开始初始在线代码生成器模板------------------>");
				Template templateDomain = templateRepository.newInstance();
				templateDomain.initTemplate("-1");
				logger.debug("结束始初始化在线代码生成器模板<---------------------");
			}
		} catch (Exception e) {
            logger.error("初始化在线代码生成器模板失败，详细请查看:", e);
		}
	}

}
