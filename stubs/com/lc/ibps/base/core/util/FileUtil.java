// Stand-in for the platform's base framework: file helpers; the web root and classes folder come from the settings.
package com.lc.ibps.base.core.util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FileUtil {

	/** The files below dir, at any depth, whose names end with suffix. */
	public static List<File> list(String dir, String suffix) {
		if (!new File(dir).isDirectory()) {
			return new ArrayList<File>();
		}
		try (Stream<Path> paths = Files.walk(Paths.get(dir))) {
			return paths.map(Path::toFile).filter(f -> f.isFile() && f.getName().endsWith(suffix)).collect(Collectors.toList());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static File[] list2Array(List<File> files) {
		return files.toArray(new File[0]);
	}

	public static void copyFile(String src, String dest, boolean overwrite) {
		try {
			Path target = Paths.get(dest);
			Files.createDirectories(target.getParent());
			if (overwrite) {
				Files.copy(Paths.get(src), target, StandardCopyOption.REPLACE_EXISTING);
			} else if (!Files.exists(target)) {
				Files.copy(Paths.get(src), target);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void writeFile(String fileName, String content) {
		try {
			Path file = Paths.get(fileName);
			Files.createDirectories(file.toAbsolutePath().getParent());
			Files.write(file, content.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The jars under the folder, as a class path. */
	public static String getJarFiles(String dir) {
		return list(dir, ".jar").stream().map(File::getAbsolutePath).collect(Collectors.joining(File.pathSeparator));
	}

	public static String getWebRootPath() {
		return AppUtil.getProperty("app.web.root");
	}

	public static String getClassesPath() {
		return AppUtil.getProperty("app.classes.path");
	}
}
