/*
 * Turns stored table configuration into a TableModel for code generation, then can overlay
 * form-designer field settings onto that model. The first build copies table-level attributes,
 * chooses the table prefix casing from a property, and maps each FieldConfigPo to one ColumnModel
 * in the same order. The second build matches form fields to the model's columns by name and
 * copies their control type and options. It reads the columns through getCommonList, so it expects
 * a model already filled with columns, such as one from the first build.
 */
package com.lc.ibps.components.codegen.builder;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.components.codegen.model.ColumnModel;
import com.lc.ibps.components.codegen.model.TableModel;
import com.lc.ibps.components.codegen.persistence.entity.FieldConfigPo;
import com.lc.ibps.components.codegen.persistence.entity.TableConfigPo;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * 表配置构建器
 *
 *
 */
public class TableModelBuilder {

    public static TableModel build(TableConfigPo tableConfig) {

        TableModel tableModel = new TableModel();
        List<ColumnModel> columnModelList = new ArrayList<ColumnModel>();
        ColumnModel columnModel = null;

        tableModel.setTableName(tableConfig.getTableName());
        if (StringUtil.isNotEmpty(tableConfig.getBoId())) {
            tableModel.setBoId(tableConfig.getBoId());
        }
        tableModel.setTabComment(tableConfig.getTableComment());
        tableModel.setLayerTemplate(tableConfig.getLayerTemplate());
        // A table counts as a child table whenever it names a parent table.
        tableModel.setSub(StringUtil.isNotEmpty(tableConfig.getParentTableName()));

        // 表前缀
        String upperOrLower = AppUtil.getProperty("business.table.upperorlower");
        // Only the exact value "lower" lowercases the prefix; any other value, "Lower" included,
        // uppercases it.
        if (upperOrLower.equals("lower")) {
            tableModel.setProfix(AppUtil.getProperty("business.table.profix").toLowerCase());
        } else {
            tableModel.setProfix(AppUtil.getProperty("business.table.profix").toUpperCase());
        }
        // 主从关系
        if (StringUtil.isNotEmpty(tableConfig.getForeignKey())) {
            tableModel.setForeignKey(tableConfig.getForeignKey());
        }

        if (StringUtil.isNotEmpty(tableConfig.getFromKey())) {
            tableModel.setFromKey(tableConfig.getFromKey());
        }

        if (StringUtil.isNotEmpty(tableConfig.getRelation())) {
            tableModel.setRelation(tableConfig.getRelation());
        }
        tableModel.setColumnList(columnModelList);
        for (FieldConfigPo fieldConfig : tableConfig.getFieldConfigPoList()) {
            columnModel = new ColumnModel();
            columnModel.setColumnName(fieldConfig.getField());
            columnModel.setColName(fieldConfig.getPropName());
            columnModel.setComment(fieldConfig.getFieldComment());
            columnModel.setColType(fieldConfig.getJavaType());
            columnModel.setColDbType(fieldConfig.getSqlType());
            columnModel.setControl(fieldConfig.getControl());
            columnModel.setLength(fieldConfig.getLength());
            columnModel.setPrecision(fieldConfig.getPrecision());
            columnModel.setScale(fieldConfig.getScale());
            // Each flag is decoded from a string code without regard to case: keyName "pk" marks a
            // primary key, showList or showQuery "Y" shows the column, and isNull "N" makes it
            // not-null. A null code gives false, because the call is made on the literal.
            columnModel.setIsPK("pk".equalsIgnoreCase(fieldConfig.getKeyName()));
            columnModel.setIsList("Y".equalsIgnoreCase(fieldConfig.getShowList()));// 是否在列表中显示
            columnModel.setIsQuery("Y".equalsIgnoreCase(fieldConfig.getShowQuery()));// 是否在查询中显示
            columnModel.setIsNotNull("N".equalsIgnoreCase(fieldConfig.getIsNull()));// 是否非空
            columnModel.setDefaultValue(fieldConfig.getDefaultValue());

            columnModelList.add(columnModel);
        }
        return tableModel;
    }

    /**
     * 表单建构
     *
     * @param tableModel
     * @param data
     */
    public static void build(TableModel tableModel, JSONObject data) {
        List<ColumnModel> commonList = tableModel.getCommonList();

        JSONArray fields = data.getJSONArray("fields");
        // For each column, the fields are scanned in order and the first field whose name exactly
        // matches the column's colName is applied; the break stops later duplicates from
        // overriding it.
        for (ColumnModel column : commonList) {
            for (int i = 0, size = fields.size(); i < size; i++) {
                JSONObject field = fields.getJSONObject(i);
                // Fields with an empty name are skipped without being compared.
                if (JsonUtil.isEmpty(field.get("name")) || !field.getString("name").equals(column.getColName())) {
                    continue;
                }
                column.setControl(field.getString("field_type"));
                column.setParamsJson(field.getString("field_options"));
                // The raw options text is always stored, but the map is set only when the text is
                // a JSON object; otherwise the column keeps whatever map it already had.
                if (JsonUtil.isJsonObject(field.getString("field_options"))) {
                    column.setParamsMap(JsonUtil.getMapFromJson(field.getString("field_options")));
                }
                break;
            }
        }
    }
}
