/* ${model.tabComment!model.tableName} */
var ${classVar} = {
	url : '${module}/${classVar}',
	fields : [<#list model.columnList as column>'${column.colName}'<#sep>, </#list>]
};
