/*
 * A named value owned by a creator and scoped by type; the example stores "private" variables for
 * one user. VariableRepository looks variables up by key and creator, and checks key, type and
 * creator together when testing for duplicates.
 */
package com.lc.ibps.components.codegen.persistence.entity;

import java.util.Date;

/**
 * 变量
 */
public class VariablePo {

	private String id;
	private String key;
	/**
	 * Kept as text; the example stores folder names and a relative path.
	 */
	private String value;
	/** "global", "default", "private", … */
	private String type;
	/** "Y" or "N" */
	private String deletable;
	private String dataType;
	/**
	 * Owner used with the key in getByKey and existKey.
	 */
	private String creator;
	private Date createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDeletable() {
		return deletable;
	}

	public void setDeletable(String deletable) {
		this.deletable = deletable;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
