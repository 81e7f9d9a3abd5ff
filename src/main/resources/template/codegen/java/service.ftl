package ${basePackage}.service;

import java.util.HashMap;
import java.util.Map;

import ${basePackage}.api.I${class}Service;
import ${entityClass};

import org.springframework.stereotype.Service;

<@header/>
@Service
public class ${class}Service implements I${class}Service {

	private final Map<String, ${class}> store = new HashMap<String, ${class}>();

	public ${class} get(String id) {
		return store.get(id);
	}

	public void save(${class} ${classVar}) {
<#list model.columnList as column><#if column.isPK>
		store.put(String.valueOf(${classVar}.${getterName(column)}()), ${classVar});
</#if></#list>
	}
}
