// Plain stand-in for the platform's form module in code-generation mode: the form of a table is its stored field configs.
package com.lc.ibps.form.service;

import java.util.Map;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import com.lc.ibps.api.form.service.IFormbuilderStrategy;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.components.codegen.persistence.entity.FieldConfigPo;
import com.lc.ibps.components.codegen.persistence.entity.TableConfigPo;
import com.lc.ibps.components.codegen.repository.TableConfigRepository;

public class CodeGenFormbuilderStrategy implements IFormbuilderStrategy {

	@Resource
	private TableConfigRepository tableConfigRepository;

	/** {"fields":[{"name","field_type","field_options"}]} of the table's fields; {} when there is no such table. */
	@Override
	public String getData(String code, String subCode, String formIdentity) {
		String tableName = StringUtil.isNotEmpty(code) ? code : subCode;
		TableConfigPo table = StringUtil.isEmpty(tableName) ? null : tableConfigRepository.loadCascadeByTableName(tableName, false);
		if (table == null) {
			return "{}";
		}
		JSONArray fields = new JSONArray();
		for (FieldConfigPo field : table.getFieldConfigPoList()) {
			JSONObject options = new JSONObject();
			options.put("label", StringUtil.isEmpty(field.getFieldComment()) ? field.getPropName() : field.getFieldComment());
			JSONObject json = new JSONObject();
			json.put("name", field.getPropName());
			json.put("field_type", StringUtil.isEmpty(field.getControl()) ? "text" : field.getControl());
			json.put("field_options", options);
			fields.add(json);
		}
		JSONObject data = new JSONObject();
		data.put("fields", fields);
		return data.toString();
	}

	@Override
	public String buildFormTemplate(String data, Map<String, Object> params) {
		boolean readOnly = "formGet".equals(params.get("genView"));
		StringBuilder html = new StringBuilder("<form>\n");
		JSONArray fields = JSONObject.fromObject(data).optJSONArray("fields");
		for (int i = 0; fields != null && i < fields.size(); i++) {
			JSONObject field = fields.getJSONObject(i);
			html.append("\t<label>").append(field.getJSONObject("field_options").getString("label")).append("</label> ");
			if (readOnly) {
				html.append("<span>${").append(field.getString("name")).append("}</span>\n");
			} else {
				html.append("<input type=\"").append(field.getString("field_type")).append("\" name=\"")
						.append(field.getString("name")).append("\"/>\n");
			}
		}
		return html.append("</form>").toString();
	}
}
