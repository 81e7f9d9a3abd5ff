package ${basePackage}.api;

import ${entityClass};

<@header/>
public interface I${class}Service {

	${class} get(String id);

	void save(${class} ${classVar});
}
