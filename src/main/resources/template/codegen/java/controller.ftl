package ${basePackage}.controller;

import ${basePackage}.api.I${class}Service;
import ${entityClass};

<@header/>
public class ${class}Controller {

	private final I${class}Service ${classVar}Service;

	public ${class}Controller(I${class}Service ${classVar}Service) {
		this.${classVar}Service = ${classVar}Service;
	}

	public ${class} get(String id) {
		return ${classVar}Service.get(id);
	}
}
