// Stand-in for the platform's form module: builds a form's data and its page.
package com.lc.ibps.api.form.service;

import java.util.Map;

public interface IFormbuilderStrategy {

	/** The form JSON of the table code (or sub-table subCode). */
	String getData(String code, String subCode, String formIdentity);

	/** The HTML of the form; read-only when params.genView is "formGet". */
	String buildFormTemplate(String data, Map<String, Object> params);
}
