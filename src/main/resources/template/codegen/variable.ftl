<#-- 公共变量：每个模板前都会加上 -->
<#assign class = vars.class classVar = vars.classVar sys = vars.sys module = vars.module>
<#assign basePackage = "com." + sys + (vars.isBaseModule == "true")?then("", "." + module)>
<#assign entityClass = basePackage + ".entity." + class>
