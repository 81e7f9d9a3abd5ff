// Stand-in for the platform's base framework: a class loader on a classes folder.
package com.lc.ibps.base.core.loader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

public class IbpsClassLoader extends URLClassLoader {

	public IbpsClassLoader(String classesPath) {
		super(new URL[] { toUrl(classesPath) }, IbpsClassLoader.class.getClassLoader());
	}

	private static URL toUrl(String path) {
		try {
			return new File(path).toURI().toURL();
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		return super.loadClass(name, resolve);
	}
}
