/*
 * A named entry that points by key to a group of templates or of other data types, depending on
 * subType. Because subKeys can name other data types, one entry can lead to several levels of
 * entries. DoTypeRepositoryImpl finds an entry by doKey.
 */
package com.lc.ibps.components.codegen.persistence.entity;

/**
 * 数据类型：一组模板（subType 为 template）或一组数据类型（subType 为 doType）
 */
public class DoTypePo {

	private String id;
	/**
	 * The key used by getByDoKey. A scheme's doType lists these keys.
	 */
	private String doKey;
	private String typeId;
	/** "template" or "doType" */
	private String subType;
	/** comma separated template or data type keys */
	private String subKeys;
	/** "true" or "false" */
	private String isDef;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDoKey() {
		return doKey;
	}

	public void setDoKey(String doKey) {
		this.doKey = doKey;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getSubType() {
		return subType;
	}

	public void setSubType(String subType) {
		this.subType = subType;
	}

	public String getSubKeys() {
		return subKeys;
	}

	public void setSubKeys(String subKeys) {
		this.subKeys = subKeys;
	}

	public String getIsDef() {
		return isDef;
	}

	public void setIsDef(String isDef) {
		this.isDef = isDef;
	}
}
