package com.lc.ibps.components.codegen.repository;

import com.lc.ibps.components.codegen.domain.Template;
import com.lc.ibps.components.codegen.persistence.entity.TemplatePo;

import java.util.List;

/**
 * 代码模板仓库
 */
public interface TemplateRepository {

	Integer countAll();

	/** A new template domain. */
	Template newInstance();

	/** The template with the key, or null. */
	TemplatePo getByTKey(String key);

	/**
	 * The batch form of getByTKey: it returns the templates for several keys.
	 */
	List<TemplatePo> findByKeys(String[] keys);
}
