<%@ page pageEncoding="UTF-8"%>
<%-- ${model.tabComment!model.tableName}：编辑 --%>
${vars.editContent}
<script type="text/javascript" src="../../js/${module}/${classVar}.js"></script>
