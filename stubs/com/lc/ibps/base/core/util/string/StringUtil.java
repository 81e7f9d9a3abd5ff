// Stand-in for the platform's base framework: string helpers.
package com.lc.ibps.base.core.util.string;

import java.util.Map;

public class StringUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	public static boolean isNotBlank(String s) {
		return s != null && !s.trim().isEmpty();
	}

	public static String lowerFirst(String s) {
		return isEmpty(s) ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
	}

	public static String upperFirst(String s) {
		return isEmpty(s) ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}

	/** Removes every trailing occurrence of the suffix. */
	public static String trimSuffix(String s, String suffix) {
		while (isNotEmpty(s) && isNotEmpty(suffix) && s.endsWith(suffix)) {
			s = s.substring(0, s.length() - suffix.length());
		}
		return s;
	}

	/** Fills each {name} with the value of name; unknown names stay. */
	public static String replaceVariable(String template, Map<String, String> vars) {
		for (Map.Entry<String, String> var : vars.entrySet()) {
			if (var.getValue() != null) {
				template = template.replace("{" + var.getKey() + "}", var.getValue());
			}
		}
		return template;
	}
}
