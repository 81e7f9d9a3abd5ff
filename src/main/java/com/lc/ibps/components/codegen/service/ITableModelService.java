package com.lc.ibps.components.codegen.service;

import com.lc.ibps.components.codegen.model.TableModel;

/**
 * 表模型服务
 */
public interface ITableModelService {

	/** The model of the table; an error when it has no config. */
	TableModel getByTableName(String tableName);

	/** The model of the business object's table; an error when it has no config. */
	TableModel getByBoId(String boId);

	/** As getByBoId; null instead of an error when throwException is false. */
	TableModel getByBoId(String boId, boolean throwException);
}
