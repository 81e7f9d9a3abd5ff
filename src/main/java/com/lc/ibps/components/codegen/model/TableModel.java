/*
 * Describes one table for code generation: names, business object id, relation keys, its columns,
 * nested sub-tables of the same type, and string variables. Lists and map start empty, not null,
 * so callers can add to them at once. getCommonList derives the non-key columns from columnList on
 * every call.
 */
package com.lc.ibps.components.codegen.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代码生成的表模型
 */
public class TableModel {

	private String tableName;
	private String tabComment;
	private String boId;
	private String profix;
	private String layerTemplate;
	/**
	 * Marks this model as a sub-table, as opposed to an entry that holds subTableList.
	 */
	private boolean sub;
	private String foreignKey;
	private String fromKey;
	private String relation;
	private List<ColumnModel> columnList = new ArrayList<ColumnModel>();
	/**
	 * Holds further TableModel objects, so a table tree can nest to any depth.
	 */
	private List<TableModel> subTableList = new ArrayList<TableModel>();
	/**
	 * String-to-string values for this table; it starts as an empty HashMap.
	 */
	private Map<String, String> variables = new HashMap<String, String>();

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getTabComment() {
		return tabComment;
	}

	public void setTabComment(String tabComment) {
		this.tabComment = tabComment;
	}

	public String getBoId() {
		return boId;
	}

	public void setBoId(String boId) {
		this.boId = boId;
	}

	public String getProfix() {
		return profix;
	}

	public void setProfix(String profix) {
		this.profix = profix;
	}

	public String getLayerTemplate() {
		return layerTemplate;
	}

	public void setLayerTemplate(String layerTemplate) {
		this.layerTemplate = layerTemplate;
	}

	public boolean getSub() {
		return sub;
	}

	public void setSub(boolean sub) {
		this.sub = sub;
	}

	public String getForeignKey() {
		return foreignKey;
	}

	public void setForeignKey(String foreignKey) {
		this.foreignKey = foreignKey;
	}

	public String getFromKey() {
		return fromKey;
	}

	public void setFromKey(String fromKey) {
		this.fromKey = fromKey;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public List<ColumnModel> getColumnList() {
		return columnList;
	}

	public void setColumnList(List<ColumnModel> columnList) {
		this.columnList = columnList;
	}

	public List<TableModel> getSubTableList() {
		return subTableList;
	}

	public void setSubTableList(List<TableModel> subTableList) {
		this.subTableList = subTableList;
	}

	public Map<String, String> getVariables() {
		return variables;
	}

	public void setVariables(Map<String, String> variables) {
		this.variables = variables;
	}

	/** The columns that are not the primary key. */
	public List<ColumnModel> getCommonList() {
		// Builds a new list on each call, in columnList order. For example, columns id (key),
		// customer and amount give customer and amount. It is empty when there are no columns or
		// all are keys, and it needs columnList to be non-null.
		List<ColumnModel> list = new ArrayList<ColumnModel>();
		for (ColumnModel column : columnList) {
			if (!column.getIsPK()) {
				list.add(column);
			}
		}
		return list;
	}
}
