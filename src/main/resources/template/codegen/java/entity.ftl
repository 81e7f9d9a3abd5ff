package ${basePackage}.entity;

<@header/>
public class ${class} implements java.io.Serializable {
<#list model.columnList as column>

	/** ${column.comment!column.columnName} */
	private ${column.colType} ${column.colName};
</#list>
<#list model.columnList as column>

	public ${column.colType} ${getterName(column)}() {
		return ${column.colName};
	}

	public void ${setterName(column)}(${column.colType} ${column.colName}) {
		this.${column.colName} = ${column.colName};
	}
</#list>
}
