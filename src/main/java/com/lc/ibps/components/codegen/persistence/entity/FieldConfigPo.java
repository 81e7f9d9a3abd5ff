/*
 * One field of a table config, linked to it through parentId. The Daos load and delete fields by
 * that id. Yes/no settings are kept as "Y"/"N" text, not booleans.
 */
package com.lc.ibps.components.codegen.persistence.entity;

/**
 * 字段配置
 */
public class FieldConfigPo {

	private String id;
	/** id of the table config */
	private String parentId;
	/**
	 * Column name. It is separate from propName, though the example sets both from one name.
	 */
	private String field;
	private String propName;
	/**
	 * Free text; the example reuses the field name for it.
	 */
	private String fieldComment;
	/**
	 * Type names as text, such as "String" or "Integer" in the example.
	 */
	private String javaType;
	private String sqlType;
	private String control;
	/**
	 * Boxed, so length, precision and scale can be null when not configured.
	 */
	private Integer length;
	private Integer precision;
	private Integer scale;
	/** "pk" for the primary key */
	private String keyName;
	/** "Y" or "N" */
	private String showList;
	/** "Y" or "N" */
	private String showQuery;
	/** "Y" or "N" */
	private String isNull;
	/**
	 * Default value kept as text, whatever the field's Java type.
	 */
	private String defaultValue;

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

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getPropName() {
		return propName;
	}

	public void setPropName(String propName) {
		this.propName = propName;
	}

	public String getFieldComment() {
		return fieldComment;
	}

	public void setFieldComment(String fieldComment) {
		this.fieldComment = fieldComment;
	}

	public String getJavaType() {
		return javaType;
	}

	public void setJavaType(String javaType) {
		this.javaType = javaType;
	}

	public String getSqlType() {
		return sqlType;
	}

	public void setSqlType(String sqlType) {
		this.sqlType = sqlType;
	}

	public String getControl() {
		return control;
	}

	public void setControl(String control) {
		this.control = control;
	}

	public Integer getLength() {
		return length;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	public Integer getPrecision() {
		return precision;
	}

	public void setPrecision(Integer precision) {
		this.precision = precision;
	}

	public Integer getScale() {
		return scale;
	}

	public void setScale(Integer scale) {
		this.scale = scale;
	}

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public String getShowList() {
		return showList;
	}

	public void setShowList(String showList) {
		this.showList = showList;
	}

	public String getShowQuery() {
		return showQuery;
	}

	public void setShowQuery(String showQuery) {
		this.showQuery = showQuery;
	}

	public String getIsNull() {
		return isNull;
	}

	public void setIsNull(String isNull) {
		this.isNull = isNull;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
