/*
 * Builds code-generation table models from stored table configurations, looked up by table name or
 * by business object id. Each lookup loads a table configuration with its cascade and builds a
 * TableModel. It then attaches a variable map holding class naming, structure keys, an optional
 * data source alias and global variables. Finally it adds one model for each child table found
 * under the parent's table name. Each child model gets its own copy of the parent's variables with
 * class and classVar replaced, and its field configurations are loaded separately before it is
 * built.
 */
package com.lc.ibps.components.codegen.service;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.components.codegen.builder.TableModelBuilder;
import com.lc.ibps.components.codegen.model.TableModel;
import com.lc.ibps.components.codegen.persistence.entity.FieldConfigPo;
import com.lc.ibps.components.codegen.persistence.entity.TableConfigPo;
import com.lc.ibps.components.codegen.persistence.entity.VariablePo;
import com.lc.ibps.components.codegen.repository.FieldConfigRepository;
import com.lc.ibps.components.codegen.repository.TableConfigRepository;
import com.lc.ibps.components.codegen.repository.VariableRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *
 * <pre>
 * 描述：表模型服务的默认实现
 * </pre>
 */
@Service("tableModelService")
public class DefaultTableModelService  implements ITableModelService {
	@Resource
	private TableConfigRepository tableConfigRepository;
	@Resource
	private FieldConfigRepository fieldConfigRepository;
	@Resource
	private VariableRepository variableRepository;
	
	@Override
	public TableModel getByTableName(String tableName) {
		// Passes true as the repository flag that getByBoId(boId, throwException) lets callers
		// choose.
		TableConfigPo tableConfig = tableConfigRepository.loadCascadeByTableName(tableName, true);
		return getTableModel(tableConfig);
	}
	
	private TableModel getTableModel(TableConfigPo tableConfig) {
		// An empty configuration yields null, so callers must null-check the returned model.
		if(BeanUtils.isEmpty(tableConfig)){
			return null;
		}
		TableModel tableModel = TableModelBuilder.build(tableConfig);
		// Variables are computed before the sub tables, because each sub table copies this map as
		// its base.
		Map<String,String> varMap=getVarMap(tableConfig);
		tableModel.setVariables(varMap);
		getSubTableModel(varMap, tableModel);
		return tableModel;
	}

	private void getSubTableModel(Map<String, String> varMap, TableModel tableModel) {
		Map<String,String> subVarMap = null;
		// Only direct children are looked up by this table's name, so sub tables of sub tables are
		// not added.
		List<TableConfigPo> subTableConfigList = tableConfigRepository.findByPTableName(tableModel.getTableName());
		if(BeanUtils.isNotEmpty(subTableConfigList)){
			TableModel subTableModel = null;
			for (TableConfigPo subTableConfig : subTableConfigList) {
				// A fresh copy for each child keeps one child's class override from reaching the
				// parent's map or its siblings; for example, parent Order keeps class=Order while
				// child OrderItem gets class=OrderItem and classVar=orderItem.
				subVarMap = new HashMap<String, String>();
				subVarMap.putAll(varMap);
				subVarMap.put("class", subTableConfig.getClassName());
				subVarMap.put("classVar", StringUtil.lowerFirst(subTableConfig.getClassName()));
				// Field configs are set on the child config before build, so the built model can
				// include them.
				List<FieldConfigPo> fieldConfigList = fieldConfigRepository.findByMainId(subTableConfig.getId());
				subTableConfig.setFieldConfigPoList(fieldConfigList);
				subTableModel = TableModelBuilder.build(subTableConfig);
				subTableModel.setVariables(subVarMap);
				tableModel.getSubTableList().add(subTableModel);
			}
		}
	}

	private Map<String, String> getVarMap(TableConfigPo tableConfig) {
		Map<String,String> varMap=new HashMap<String, String>();
		varMap.put("class", tableConfig.getClassName());
		// classVar is the class name with its first letter lowered, for example Order becomes
		// order.
		varMap.put("classVar", StringUtil.lowerFirst(tableConfig.getClassName()));
		varMap.put("struType", tableConfig.getStruType());
		varMap.put("idKey", tableConfig.getIdKey());
		varMap.put("pidKey", tableConfig.getPidKey());
		varMap.put("key", tableConfig.getKey());
		// dsAlias is added only when non-blank, so templates cannot rely on the key existing.
		if(StringUtil.isNotBlank(tableConfig.getDsAlias())) {
			varMap.put("dsAlias", tableConfig.getDsAlias());
		}
		// Global variables are put last, so one whose key matches a built-in entry such as class
		// overwrites it.
		List<VariablePo> vars = variableRepository.findByType("global");
		if(BeanUtils.isNotEmpty(vars)) {
			for(VariablePo var:vars) {
				varMap.put(var.getKey(), var.getValue());
			}
		}
		return varMap;
	}

	public TableModel getByBoId(String boId) {
		TableConfigPo tableConfig = tableConfigRepository.loadCascadeByBoId(boId, true);
		return getTableModel(tableConfig);
	}
	
	public TableModel getByBoId(String boId, boolean throwException) {
		TableConfigPo tableConfig = tableConfigRepository.loadCascadeByBoId(boId, throwException);
		return getTableModel(tableConfig);
	}

}
