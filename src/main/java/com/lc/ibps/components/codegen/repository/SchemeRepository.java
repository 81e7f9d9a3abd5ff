package com.lc.ibps.components.codegen.repository;

import com.lc.ibps.components.codegen.persistence.entity.SchemePo;

/**
 * 代码生成配置仓库
 */
public interface SchemeRepository {

	/** The scheme with its parameters, or null. */
	SchemePo loadCascade(String id);
}
