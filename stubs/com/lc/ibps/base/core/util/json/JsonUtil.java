// Stand-in for the platform's base framework: JSON helpers on json-lib.
package com.lc.ibps.base.core.util.json;

import java.util.Map;

import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

import com.lc.ibps.base.core.util.BeanUtils;

public class JsonUtil {

	/** null, JSON null, "" or an empty JSON object or array. */
	public static boolean isEmpty(Object o) {
		return o instanceof JSONNull || BeanUtils.isEmpty(o);
	}

	public static boolean isJsonObject(String s) {
		try {
			JSONObject.fromObject(s);
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}

	@SuppressWarnings("unchecked")
	public static Map<String, Object> getMapFromJson(String s) {
		return JSONObject.fromObject(s);
	}
}
