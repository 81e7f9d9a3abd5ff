// Stand-in for the platform's base framework: XML loading on dom4j.
package com.lc.ibps.base.core.util;

import java.io.File;
import java.io.IOException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;

public class Dom4jUtil {

	public static Document load(String path) throws IOException {
		try {
			return new SAXReader().read(new File(path));
		} catch (DocumentException e) {
			throw new IOException(e.getMessage(), e);
		}
	}
}
