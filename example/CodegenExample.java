/*
 * Runs the code generator from a started host, for one user and one scheme. It first stores
 * private variables for the user. Each variable pairs a key with a folder or path value. It then
 * saves a main table config and a sub-table config, and saves a scheme over the main table with
 * one parameter. The saved scheme's id goes to gen, genWorkspace and deploy, in that order. After
 * each step the code looks for that step's output: files under the attachment path, files under
 * the workspace folder, then loaded classes, MyBatis statements, copied web files and a Spring
 * bean.
 */
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.FileUtil;
import com.lc.ibps.base.db.mybatis.spring.MybatisSqlSessionFactoryBean;
import com.lc.ibps.base.web.util.AppFileUtil;
import com.lc.ibps.components.codegen.domain.Scheme;
import com.lc.ibps.components.codegen.domain.TableConfig;
import com.lc.ibps.components.codegen.domain.Variable;
import com.lc.ibps.components.codegen.persistence.dao.VariableDao;
import com.lc.ibps.components.codegen.persistence.entity.FieldConfigPo;
import com.lc.ibps.components.codegen.persistence.entity.SchemeParamPo;
import com.lc.ibps.components.codegen.persistence.entity.SchemePo;
import com.lc.ibps.components.codegen.persistence.entity.TableConfigPo;
import com.lc.ibps.components.codegen.persistence.entity.VariablePo;
import com.lc.ibps.host.HostContext;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Does the host's part: starts the context, prepares a user, a table and a scheme, then generates, generates into the
 * workspace and deploys, printing what each produced.
 */
public class CodegenExample {

	public static void main(String[] args) throws Exception {
		HostContext.start();

		String user = "demoUser";
		AppUtil.getBean(Variable.class).refresh(user);
		// Flat key/value pairs read two at a time. The 14 entries make 7 variables; for example, i
		// = 0 gives demoApiPath = api. The last pair points workspace at target/workspace, the
		// folder counted after genWorkspace.
		String[] vars = { "demoApiPath", "api", "demoConsumerPath", "consumer", "demoProviderPath", "provider", "demoModelPath", "model",
				"demoPath", "biz", "webPath", "web", "workspace", "target/workspace" };
		for (int i = 0; i < vars.length; i += 2) {
			VariablePo var = new VariablePo();
			var.setKey(vars[i]);
			var.setValue(vars[i + 1]);
			// Private to this creator, the same user later passed to gen, genWorkspace and deploy.
			var.setType("private");
			var.setCreator(user);
			AppUtil.getBean(VariableDao.class).create(var);
		}

		// t_item names t_order as its parent table, so it is saved as a sub-table of t_order.
		// t_order gets a null parent. In each table only the id field carries the "pk" key name.
		saveTable("t_item", "item", "t_order", field("id", "String", "pk"), field("title", "String", null));
		saveTable("t_order", "order", null, field("id", "String", "pk"), field("customer", "String", null), field("amount", "Integer", null));

		SchemePo po = new SchemePo();
		po.setName("orders");
		po.setTableName("t_order");
		// doType holds data type keys; "default" is a single key. genSub "Y" goes with the t_item
		// sub-table saved above.
		po.setDoType("default");
		po.setSys("demo");
		po.setPlatform("web");
		po.setModule("sales");
		po.setIsBase("N");
		po.setGenSub("Y");
		SchemeParamPo param = new SchemeParamPo();
		param.setKey("developer");
		param.setValue("example");
		po.getSchemeParamPoList().add(param);
		Scheme scheme = AppUtil.getBean(Scheme.class);
		scheme.setData(po);
		scheme.saveCascade();
		// ids holds the one saved scheme, read after saveCascade. The same array is reused for
		// every generation step.
		String[] ids = { scheme.getId() };

		Map<String, String> gen = scheme.gen(ids, user);
		System.out.println("gen: " + gen);
		// The map's "filePath" entry is a path resolved against AppFileUtil.ATTACH_PATH.
		File dir = new File(AppFileUtil.ATTACH_PATH, gen.get("filePath"));
		for (File file : FileUtil.list(dir.getPath(), "")) {
			System.out.println("  " + dir.toPath().relativize(file.toPath()));
		}
		// Takes the first file matching "Order.java". If nothing matched, the list is empty and
		// get(0) throws.
		File entity = FileUtil.list(dir.getPath(), "Order.java").get(0);
		System.out.println("first lines of " + entity.getName() + ":");
		// Prints at most the first 12 lines.
		Files.readAllLines(entity.toPath()).stream().limit(12).forEach(line -> System.out.println("  | " + line));

		// The return value is not used. Success is judged only by the number of files under
		// target/workspace.
		scheme.genWorkspace(ids, user);
		System.out.println("genWorkspace: " + FileUtil.list("target/workspace", "").size() + " files under target/workspace");

		System.out.println("deploy: " + scheme.deploy(ids, user));
		// Class.forName throws ClassNotFoundException if deploy did not make these classes
		// loadable. The names follow sys "demo", module "sales" and the class names "order" and
		// "item" set above.
		System.out.println("  loaded " + Class.forName("com.demo.sales.entity.Order").getName() + ", "
				+ Class.forName("com.demo.sales.entity.Item").getName());
		// Checks that the MyBatis configuration holds a statement with this id.
		System.out.println("  mapper namespace known to MyBatis: " + AppUtil.getBean(MybatisSqlSessionFactoryBean.class).getObject()
				.getConfiguration().hasStatement("com.demo.sales.entity.Order.query"));
		String webRoot = FileUtil.getWebRootPath();
		// Lists JSP and JS files under the web root and mapper XML files under the classes path.
		System.out.println("  copied: " + FileUtil.list(webRoot + "/WEB-INF/view/sales", ".jsp") + " " + FileUtil.list(webRoot + "/js/sales", ".js")
				+ " " + FileUtil.list(FileUtil.getClassesPath() + "/com/demo/sales", ".map.xml"));
		System.out.println("  service bean: " + AppUtil.getBean(Class.forName("com.demo.sales.service.OrderService")));
	}

	/**
	 * The column name also serves as property name and comment. keyName "pk" marks the primary
	 * key; the other fields pass null.
	 */
	private static FieldConfigPo field(String name, String javaType, String keyName) {
		FieldConfigPo field = new FieldConfigPo();
		field.setField(name);
		field.setPropName(name);
		field.setFieldComment(name);
		field.setJavaType(javaType);
		field.setKeyName(keyName);
		return field;
	}

	/**
	 * The table comment comes from the class name, so "order" gives "order table". A null parent
	 * marks a main table. The fields are appended to the config's own list, and saveCascade gets
	 * an empty map.
	 */
	private static void saveTable(String tableName, String className, String parent, FieldConfigPo... fields) {
		TableConfigPo table = new TableConfigPo();
		table.setTableName(tableName);
		table.setClassName(className);
		table.setTableComment(className + " table");
		table.setParentTableName(parent);
		table.getFieldConfigPoList().addAll(java.util.Arrays.asList(fields));
		TableConfig domain = AppUtil.getBean(TableConfig.class);
		domain.setData(table);
		domain.saveCascade(new HashMap<>());
	}
}
