package com.lc.ibps.components.codegen.repository;

import com.lc.ibps.components.codegen.persistence.entity.FieldConfigPo;

import java.util.List;

/**
 * 字段配置仓库
 */
public interface FieldConfigRepository {

	/** The field configs of a table config. */
	List<FieldConfigPo> findByMainId(String mainId);
}
