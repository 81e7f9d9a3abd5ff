// Stand-in for the platform's base framework: renders FreeMarker templates given as strings.
package com.lc.ibps.base.core.engine.freemarker;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

public class FreemarkerEngine {

	private final Configuration configuration = new Configuration(Configuration.VERSION_2_3_34);

	public FreemarkerEngine() {
		configuration.setDefaultEncoding("UTF-8");
		configuration.setNumberFormat("computer");
	}

	public String parseByStringTemplate(String source, Map<String, Object> model) throws IOException, TemplateException {
		StringWriter out = new StringWriter();
		new Template("codegen", new StringReader(source), configuration).process(model, out);
		return out.toString();
	}
}
