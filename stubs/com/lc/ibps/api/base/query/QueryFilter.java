// Stand-in for the platform's API: the conditions of a query, handed to the statement as a map.
package com.lc.ibps.api.base.query;

import java.util.HashMap;
import java.util.Map;

public class QueryFilter {

	private final Map<String, Object> params = new HashMap<String, Object>();

	public void addParamsFilter(String name, Object value) {
		params.put(name, value);
	}

	public Map<String, Object> getParams() {
		return params;
	}
}
