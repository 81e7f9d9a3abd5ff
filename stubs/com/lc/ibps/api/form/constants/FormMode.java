// Stand-in for the platform's form module: the modes a form is built in.
package com.lc.ibps.api.form.constants;

public enum FormMode {

	CODE_GEN("codeGen");

	private final String key;

	FormMode(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}
}
