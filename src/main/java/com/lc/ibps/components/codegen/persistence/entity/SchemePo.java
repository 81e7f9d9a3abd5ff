/*
 * A generation scheme over one main table, naming data types, system, platform and module, with
 * yes/no flags kept as "Y"/"N" text. Its parameter list and delete flag live only in memory. The
 * list starts empty for new instances, and SchemeRepositoryImpl.loadCascade replaces it with the
 * stored parameters.
 */
package com.lc.ibps.components.codegen.persistence.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 代码生成配置
 */
public class SchemePo {

	private String id;
	private String name;
	/**
	 * The main table's name, such as "t_order" in the example, which is also the name of a saved
	 * table config.
	 */
	private String tableName;
	/** comma separated data type keys */
	private String doType;
	private String sys;
	private String platform;
	private String module;
	/** "Y" or "N" */
	private String isBase;
	/** "Y" or "N" */
	private String genSub;
	private String formIdentity;
	/**
	 * Kept apart from any "developer" entry in schemeParamPoList; the example sets only the
	 * parameter.
	 */
	private String developer;
	private String email;
	private String creator;
	private Date createTime;
	/** not stored */
	private List<SchemeParamPo> schemeParamPoList = new ArrayList<SchemeParamPo>();
	/** not stored: delete the old parameters before saving */
	private boolean delBeforeSave;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getDoType() {
		return doType;
	}

	public void setDoType(String doType) {
		this.doType = doType;
	}

	public String getSys() {
		return sys;
	}

	public void setSys(String sys) {
		this.sys = sys;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getIsBase() {
		return isBase;
	}

	public void setIsBase(String isBase) {
		this.isBase = isBase;
	}

	public String getGenSub() {
		return genSub;
	}

	public void setGenSub(String genSub) {
		this.genSub = genSub;
	}

	public String getFormIdentity() {
		return formIdentity;
	}

	public void setFormIdentity(String formIdentity) {
		this.formIdentity = formIdentity;
	}

	public String getDeveloper() {
		return developer;
	}

	public void setDeveloper(String developer) {
		this.developer = developer;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public List<SchemeParamPo> getSchemeParamPoList() {
		return schemeParamPoList;
	}

	public void setSchemeParamPoList(List<SchemeParamPo> schemeParamPoList) {
		this.schemeParamPoList = schemeParamPoList;
	}

	public boolean isDelBeforeSave() {
		return delBeforeSave;
	}

	public void setDelBeforeSave(boolean delBeforeSave) {
		this.delBeforeSave = delBeforeSave;
	}
}
