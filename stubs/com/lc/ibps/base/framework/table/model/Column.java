// Stand-in for the platform's base framework: the metadata of a database column.
package com.lc.ibps.base.framework.table.model;

public class Column {

	/** "Y" when the column may be null, "N" when not. */
	private String isNull;

	private String defaultValue;

	public Column(String isNull, String defaultValue) {
		this.isNull = isNull;
		this.defaultValue = defaultValue;
	}

	public String getIsNull() {
		return isNull;
	}

	public String getDefaultValue() {
		return defaultValue;
	}
}
