<#-- 公共函数：每个模板前都会加上 -->
<#function getterName column><#return "get" + column.colName?cap_first></#function>
<#function setterName column><#return "set" + column.colName?cap_first></#function>
<#macro header>/**
 * ${model.tabComment!model.tableName}
 *
 * @author ${vars.developer!}
 * @date ${date?string("yyyy-MM-dd HH:mm:ss")}
 */
</#macro>
