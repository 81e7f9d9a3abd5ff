// Stand-in for the platform's base framework: compiling with javax.tools and reading class files.
package com.lc.ibps.base.core.util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import org.springframework.asm.ClassReader;

public class ClassUtil {

	/** Compiles the files; fails with the compiler's messages when compilation fails. */
	public static void javac(String[] options, File[] files) {
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<JavaFileObject>();
		try (StandardJavaFileManager fileManager = compiler.getStandardFileManager(null, null, null)) {
			boolean ok = compiler.getTask(null, fileManager, diagnostics, Arrays.asList(options), null,
					fileManager.getJavaFileObjects(files)).call();
			if (!ok) {
				throw new IllegalStateException("javac failed: " + diagnostics.getDiagnostics());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The fully qualified name of the class that the class file holds. */
	public static String getFullyQualifiedName2(String classFile) {
		try {
			return new ClassReader(Files.readAllBytes(Paths.get(classFile))).getClassName().replace('/', '.');
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
