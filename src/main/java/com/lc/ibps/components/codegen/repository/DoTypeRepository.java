package com.lc.ibps.components.codegen.repository;

import com.lc.ibps.components.codegen.persistence.entity.DoTypePo;

/**
 * 数据类型仓库
 */
public interface DoTypeRepository {

	/** The data type with the key, or null. */
	DoTypePo getByDoKey(String doKey);
}
