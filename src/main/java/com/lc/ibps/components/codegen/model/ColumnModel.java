/*
 * Holds one column's settings for code generation: database and property names, Java and database
 * types, size figures, four yes/no flags, a default value, and parameters kept both as JSON text
 * and as a map. It has no logic; TableModel keeps a list of these and filters it on getIsPK.
 */
package com.lc.ibps.components.codegen.model;

import java.util.Map;

/**
 * 代码生成的列模型
 */
public class ColumnModel {

	private String columnName;
	/** property name */
	private String colName;
	private String comment;
	/** java type */
	private String colType;
	/**
	 * Kept apart from colType; the two are set independently.
	 */
	private String colDbType;
	private String control;
	/**
	 * Boxed, so length, precision and scale can be null when unset.
	 */
	private Integer length;
	private Integer precision;
	private Integer scale;
	/**
	 * Primitive flags start as false, so a column is not a key, list or query column until it is
	 * set.
	 */
	private boolean isPK;
	private boolean isList;
	private boolean isQuery;
	private boolean isNotNull;
	private String defaultValue;
	/**
	 * Neither setter changes the other, so paramsJson and paramsMap only agree if both are set.
	 */
	private String paramsJson;
	private Map<String, Object> paramsMap;

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getColName() {
		return colName;
	}

	public void setColName(String colName) {
		this.colName = colName;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getColType() {
		return colType;
	}

	public void setColType(String colType) {
		this.colType = colType;
	}

	public String getColDbType() {
		return colDbType;
	}

	public void setColDbType(String colDbType) {
		this.colDbType = colDbType;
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

	/**
	 * Under JavaBeans naming, this getter exposes a property called isPK, not PK. The same holds
	 * for the other getIs methods.
	 */
	public boolean getIsPK() {
		return isPK;
	}

	public void setIsPK(boolean isPK) {
		this.isPK = isPK;
	}

	public boolean getIsList() {
		return isList;
	}

	public void setIsList(boolean isList) {
		this.isList = isList;
	}

	public boolean getIsQuery() {
		return isQuery;
	}

	public void setIsQuery(boolean isQuery) {
		this.isQuery = isQuery;
	}

	public boolean getIsNotNull() {
		return isNotNull;
	}

	public void setIsNotNull(boolean isNotNull) {
		this.isNotNull = isNotNull;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getParamsJson() {
		return paramsJson;
	}

	public void setParamsJson(String paramsJson) {
		this.paramsJson = paramsJson;
	}

	public Map<String, Object> getParamsMap() {
		return paramsMap;
	}

	public void setParamsMap(Map<String, Object> paramsMap) {
		this.paramsMap = paramsMap;
	}
}
