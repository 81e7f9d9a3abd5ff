// Stand-in for the platform's web base: the attachment folder, from the settings.
package com.lc.ibps.base.web.util;

import com.lc.ibps.base.core.util.AppUtil;

public class AppFileUtil {

	public static final String ATTACH_PATH = AppUtil.getProperty("file.attach.path");
}
