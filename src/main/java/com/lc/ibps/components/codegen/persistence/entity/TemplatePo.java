/*
 * A stored code template with a lookup key, output file name and folder, flag text, body content,
 * and creator, time and tenant details. TemplateRepository finds templates by key, one at a time
 * or many at once. A DoTypePo whose subType is "template" lists these keys in subKeys.
 */
package com.lc.ibps.components.codegen.persistence.entity;

import java.util.Date;

/**
 * 代码模板
 */
public class TemplatePo {

	private String id;
	/**
	 * The value matched by getByTKey and findByKeys.
	 */
	private String key;
	private String name;
	private String typeId;
	/**
	 * filename and dir describe the output location as text.
	 */
	private String filename;
	private String dir;
	private String sub;
	private String override;
	private String path;
	/**
	 * The template body as one string.
	 */
	private String content;
	/** "Y" or "N" */
	private String isDef;
	private String creator;
	private Date createTime;
	private String tenantId;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public String getSub() {
		return sub;
	}

	public void setSub(String sub) {
		this.sub = sub;
	}

	public String getOverride() {
		return override;
	}

	public void setOverride(String override) {
		this.override = override;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIsDef() {
		return isDef;
	}

	public void setIsDef(String isDef) {
		this.isDef = isDef;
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

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}
}
