/*
 * Drives a scheme from a saved table through generation: each test saves a table with a sub-table,
 * a "default" scheme over it and a fresh user whose variables map every generated part to a
 * folder. It checks the files that gen, genWorkspace and deploy write, what deploy registers in
 * the running application, and the messages for missing variables, paths leaving the generation
 * folder and a scheme without table config.
 */
package com.lc.ibps.components.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.db.mybatis.spring.MybatisSqlSessionFactoryBean;
import com.lc.ibps.base.web.util.AppFileUtil;
import com.lc.ibps.components.codegen.domain.Scheme;
import com.lc.ibps.components.codegen.persistence.entity.SchemePo;
import com.lc.ibps.components.codegen.persistence.entity.TableConfigPo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * Generating the code of schemes into the attachment folder, a workspace and the running application (J10–J12).
 */
public class SchemeGenTest extends CodegenTestBase {
	/**
	 * Pairs for userVariables, path variable then folder name, e.g. demoModelPath to model; the
	 * generated files are expected under these folders.
	 */
	private static final String[] PATHS = { "demoApiPath", "api", "demoConsumerPath", "consumer", "demoProviderPath", "provider",
			"demoModelPath", "model", "demoPath", "biz", "webPath", "web" };

	/** Saves a table with a sub-table and a scheme of the "default" data type for it. */
	private Scheme scheme(String module, String isBase, String genSub) {
		TableConfigPo table = saveTable(unique("t_order"));
		SchemePo po = new SchemePo();
		po.setName(module);
		po.setTableName(table.getTableName());
		po.setDoType("default");
		po.setSys("demo");
		po.setPlatform("web");
		po.setModule(module);
		po.setIsBase(isBase);
		po.setGenSub(genSub);
		po.setDeveloper("tester");
		Scheme scheme = AppUtil.getBean(Scheme.class);
		scheme.setData(po);
		scheme.saveCascade();
		return scheme;
	}

	/**
	 * A new user per call, so no test sees another's variables; the extra pairs are saved after
	 * the paths.
	 */
	private String user(String... keyValues) {
		String user = unique("user");
		userVariables(user, PATHS);
		userVariables(user, keyValues);
		return user;
	}

	private static long count(Path dir) throws Exception {
		try (Stream<Path> files = Files.walk(dir)) {
			return files.filter(Files::isRegularFile).count();
		}
	}

	private static String read(Path file) throws Exception {
		return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
	}

	@Test
	public void genWritesEachTemplateOfTableAndSubTable() throws Exception {
		Scheme scheme = scheme("order", "N", "Y");
		// For table "t_order7_12345" this is "order712345": the entity class is "T" plus it, the
		// pages "t" plus it.
		String className = scheme.getData().getTableName().replace("_", "").substring(1);
		Map<String, String> result = scheme.gen(new String[] { scheme.getId() }, user());
		assertTrue(result.get("fileName").startsWith("codegen_"));
		assertEquals("codegen" + File.separator + result.get("fileName"), result.get("filePath"));
		Path dir = Paths.get(AppFileUtil.ATTACH_PATH, result.get("filePath"));
		// Sixteen files with the sub-table included, against eight for the schemes below that
		// leave it out.
		assertEquals(16, count(dir));
		String entity = read(dir.resolve("model/src/main/java/com/demo/order/entity/T" + className + ".java"));
		assertTrue(entity.startsWith("package com.demo.order.entity;"));
		assertTrue(entity.contains("private String name;"));
		assertTrue(entity.contains("@author tester"));
		String edit = read(dir.resolve("web/src/main/webapp/WEB-INF/view/order/t" + className + "Edit.jsp"));
		assertTrue(edit.contains("<input type=\"text\" name=\"name\"/>"));
		assertTrue(read(dir.resolve("web/src/main/webapp/WEB-INF/view/order/t" + className + "Get.jsp")).contains("<span>${name}</span>"));
		assertTrue(Files.exists(dir.resolve("model/src/main/java/com/demo/order/entity/T" + className + "item.java")));

		// With isBase "Y" the entity package loses the module, giving "com.demo.entity", while the
		// views keep it and the script sits directly under js.
		Scheme base = scheme("order", "Y", "N");
		Path baseDir = Paths.get(AppFileUtil.ATTACH_PATH, base.gen(new String[] { base.getId() }, user()).get("filePath"));
		String baseClass = base.getData().getTableName().replace("_", "").substring(1);
		assertEquals(8, count(baseDir));
		assertTrue(read(baseDir.resolve("model/src/main/java/com/demo/entity/T" + baseClass + ".java")).startsWith("package com.demo.entity;"));
		assertTrue(Files.exists(baseDir.resolve("web/src/main/webapp/WEB-INF/view/order/t" + baseClass + "Edit.jsp")));
		assertTrue(Files.exists(baseDir.resolve("web/src/main/webapp/js/t" + baseClass + ".js")));
	}

	@Test
	public void genWorkspaceWritesIntoTheUsersWorkspace() throws Exception {
		Scheme scheme = scheme("order", "N", "N");
		Path workspace = Paths.get("target", unique("workspace"));
		scheme.genWorkspace(new String[] { scheme.getId() }, user("workspace", workspace.toString()));
		// Eight files straight into the workspace folder, with no attachment subfolder in between.
		assertEquals(8, count(workspace));
		assertTrue(Files.exists(workspace.resolve("provider/src/main/resources/com/demo/order/mapping")));
	}

	@Test
	public void genFailsOnMissingConfigOrVariablesAndOnPathsOutsideItsFolder() throws Exception {
		Scheme scheme = scheme("order", "N", "N");
		String[] ids = { scheme.getId() };
		String[] escape = PATHS.clone();
		escape[1] = "../../escape";
		// Each case is a message part, then the user's variables: no variables fails on the first
		// path variable, all paths but no workspace fails genWorkspace, and an api path with
		// ../../ fails as outside the generation path.
		Object[][] cases = { { "未配置变量【demoApiPath】", new String[0] }, { "未配置变量【workspace】", PATHS }, { "不在代码生成路径内", escape } };
		for (Object[] c : cases) {
			String user = unique("user");
			userVariables(user, (String[]) c[1]);
			try {
				// Compared by reference: only the workspace case is given PATHS itself, while the
				// escape case gets a clone.
				if (c[1] == PATHS) {
					scheme.genWorkspace(ids, user);
				} else {
					scheme.gen(ids, user);
				}
				fail((String) c[0]);
			} catch (Exception e) {
				assertTrue(e.getMessage(), e.getMessage().contains((String) c[0]));
			}
		}
		// The same domain object, resaved over a table with no config, must fail naming that
		// table.
		SchemePo missing = new SchemePo();
		missing.setTableName("none");
		scheme.setData(missing);
		scheme.save();
		try {
			scheme.gen(new String[] { scheme.getId() }, user());
			fail();
		} catch (Exception e) {
			assertEquals("表配置【none】不存在", e.getMessage());
		}
	}

	@Test
	public void deployCompilesCopiesAndRegistersTheCode() throws Exception {
		// A unique module keeps the deployed classes apart from those of earlier runs in the same
		// folders.
		String module = unique("m");
		Scheme scheme = scheme(module, "N", "Y");
		String className = "T" + scheme.getData().getTableName().replace("_", "").substring(1);
		// deploy is expected to leave the compiled entity and its mapping under app.classes.path,
		// the query statement in MyBatis, the pages under app.web.root and the service as a Spring
		// bean.
		scheme.deploy(new String[] { scheme.getId() }, user());
		String entity = "com.demo." + module + ".entity." + className;
		Path classes = Paths.get(AppUtil.getProperty("app.classes.path"));
		assertTrue(Files.exists(classes.resolve(entity.replace('.', '/') + ".class")));
		assertTrue(Files.exists(classes.resolve("com/demo/" + module + "/mapping/" + className + ".map.xml")));
		assertTrue(AppUtil.getBean(MybatisSqlSessionFactoryBean.class).getObject().getConfiguration().hasStatement(entity + ".query"));
		Path webRoot = Paths.get(AppUtil.getProperty("app.web.root"));
		assertTrue(Files.exists(webRoot.resolve("WEB-INF/view/" + module + "/t" + className.substring(1) + "Edit.jsp")));
		assertTrue(Files.exists(webRoot.resolve("js/" + module + "/t" + className.substring(1) + ".js")));
		Class<?> service = Class.forName("com.demo." + module + ".service." + className + "Service");
		assertTrue(service.isInstance(AppUtil.getBean(service)));
		// Expected to return the shared leading package: "com.demo.sales.entity" and
		// "com.demo.stock.entity" give "com.demo".
		assertEquals("com.demo", scheme.getBasePackage("com.demo.sales.entity", "com.demo.stock.entity"));
	}
}
