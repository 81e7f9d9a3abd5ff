/*
 * A table config for generation: table and class names, business object id, parent link, key
 * columns and data source alias. Its field configs are held in memory. The repository fills them
 * after the config itself is found. Main tables have no parentTableName. A sub-table names its
 * main table there, and findByPTableName finds such sub-tables.
 */
package com.lc.ibps.components.codegen.persistence.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 表配置
 */
public class TableConfigPo {

	private String id;
	private String tableName;
	private String tableComment;
	/**
	 * Class name as given, such as "order"; the example derives the table comment from it.
	 */
	private String className;
	/**
	 * The lookup value for loadCascadeByBoId.
	 */
	private String boId;
	/**
	 * Null for a main table; for example, t_item stores "t_order" here.
	 */
	private String parentTableName;
	private String foreignKey;
	private String fromKey;
	private String relation;
	private String layerTemplate;
	private String struType;
	private String idKey;
	private String pidKey;
	private String key;
	private String dsAlias;
	/** not stored */
	private List<FieldConfigPo> fieldConfigPoList = new ArrayList<FieldConfigPo>();
	/** not stored: delete the old field configs before saving */
	private boolean delBeforeSave;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getTableComment() {
		return tableComment;
	}

	public void setTableComment(String tableComment) {
		this.tableComment = tableComment;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getBoId() {
		return boId;
	}

	public void setBoId(String boId) {
		this.boId = boId;
	}

	public String getParentTableName() {
		return parentTableName;
	}

	public void setParentTableName(String parentTableName) {
		this.parentTableName = parentTableName;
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

	public String getLayerTemplate() {
		return layerTemplate;
	}

	public void setLayerTemplate(String layerTemplate) {
		this.layerTemplate = layerTemplate;
	}

	public String getStruType() {
		return struType;
	}

	public void setStruType(String struType) {
		this.struType = struType;
	}

	public String getIdKey() {
		return idKey;
	}

	public void setIdKey(String idKey) {
		this.idKey = idKey;
	}

	public String getPidKey() {
		return pidKey;
	}

	public void setPidKey(String pidKey) {
		this.pidKey = pidKey;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getDsAlias() {
		return dsAlias;
	}

	public void setDsAlias(String dsAlias) {
		this.dsAlias = dsAlias;
	}

	public List<FieldConfigPo> getFieldConfigPoList() {
		return fieldConfigPoList;
	}

	public void setFieldConfigPoList(List<FieldConfigPo> fieldConfigPoList) {
		this.fieldConfigPoList = fieldConfigPoList;
	}

	public boolean isDelBeforeSave() {
		return delBeforeSave;
	}

	public void setDelBeforeSave(boolean delBeforeSave) {
		this.delBeforeSave = delBeforeSave;
	}
}
