// Stand-in for the platform's base framework: date helpers.
package com.lc.ibps.base.core.util.time;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/** The current time as yyyy-MM-dd HH:mm:ss. */
	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
