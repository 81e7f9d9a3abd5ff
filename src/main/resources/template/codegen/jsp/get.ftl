<%@ page pageEncoding="UTF-8"%>
<%-- ${model.tabComment!model.tableName}：明细 --%>
${vars.getContent}
