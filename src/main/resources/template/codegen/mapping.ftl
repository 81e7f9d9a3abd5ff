<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE mapper PUBLIC "-//mybatis.org//DTD Mapper 3.0//EN" "http://mybatis.org/dtd/mybatis-3-mapper.dtd">
<mapper namespace="${entityClass}">
	<select id="query" resultType="${entityClass}">
		SELECT <#list model.columnList as column>${column.columnName} AS ${column.colName}<#sep>, </#list> FROM ${model.tableName}
	</select>
<#list model.columnList as column><#if column.isPK>

	<select id="get" parameterType="java.lang.String" resultType="${entityClass}">
		SELECT * FROM ${model.tableName} WHERE ${column.columnName} = ${r"#{"}${column.colName}}
	</select>
</#if></#list>
</mapper>
