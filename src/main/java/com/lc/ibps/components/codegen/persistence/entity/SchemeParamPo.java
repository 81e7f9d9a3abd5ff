/*
 * A key/value parameter of a scheme, linked through parentId. SchemeRepositoryImpl loads a
 * scheme's parameters by that id.
 */
package com.lc.ibps.components.codegen.persistence.entity;

/**
 * 代码生成配置参数
 */
public class SchemeParamPo {

	private String id;
	/** id of the scheme */
	private String parentId;
	/**
	 * The example stores developer = example.
	 */
	private String key;
	private String value;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
