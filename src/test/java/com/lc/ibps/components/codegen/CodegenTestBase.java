/*
 * Subclasses share one started flag and one name counter for the whole JVM, so fixtures from
 * different test classes never clash by name. saveTable and userVariables persist through the
 * application's own domain beans and DAOs, while field and table only build unsaved objects.
 */
package com.lc.ibps.components.codegen;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.components.codegen.domain.TableConfig;
import com.lc.ibps.components.codegen.domain.Variable;
import com.lc.ibps.components.codegen.persistence.dao.VariableDao;
import com.lc.ibps.components.codegen.persistence.entity.FieldConfigPo;
import com.lc.ibps.components.codegen.persistence.entity.TableConfigPo;
import com.lc.ibps.components.codegen.persistence.entity.VariablePo;
import com.lc.ibps.host.HostContext;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;

/**
 * Starts the host context once for all tests and builds their input.
 */
public abstract class CodegenTestBase {
	private static final AtomicInteger SEQ = new AtomicInteger();
	private static boolean started;

	@BeforeClass
	public static synchronized void start() {
		if (!started) {
			HostContext.start();
			started = true;
		}
	}

	/** A name no other test uses. */
	protected static String unique(String prefix) {
		// For prefix "user", counter 3 and a nanoTime ending in 12345 this gives "user3_12345";
		// the counter keeps names distinct within a run, the time part between runs on the same
		// store.
		return prefix + SEQ.incrementAndGet() + "_" + System.nanoTime() % 100000;
	}

	protected static FieldConfigPo field(String field, String javaType, String keyName) {
		FieldConfigPo po = new FieldConfigPo();
		po.setField(field);
		po.setPropName(field);
		po.setFieldComment(field + " comment");
		po.setJavaType(javaType);
		po.setKeyName(keyName);
		po.setShowList("Y");
		po.setIsNull("Y");
		return po;
	}

	/** Saves a table config (id, name) with one sub-table (id, title) and returns it. */
	protected static TableConfigPo saveTable(String tableName) {
		TableConfigPo sub = table(tableName + "_item", tableName, field("id", "String", "pk"), field("title", "String", null));
		TableConfigPo main = table(tableName, null, field("id", "String", "pk"), field("name", "String", null));
		main.setTableComment("the " + tableName);
		// The sub-table is saved first, before its parent; each save uses the TableConfig bean
		// with an empty column map.
		for (TableConfigPo po : new TableConfigPo[] { sub, main }) {
			TableConfig domain = AppUtil.getBean(TableConfig.class);
			domain.setData(po);
			domain.saveCascade(new HashMap<>());
		}
		return main;
	}

	protected static TableConfigPo table(String tableName, String parent, FieldConfigPo... fields) {
		TableConfigPo po = new TableConfigPo();
		po.setTableName(tableName);
		// Underscores are dropped: "t_order" becomes class name "torder".
		po.setClassName(tableName.replace("_", ""));
		po.setParentTableName(parent);
		po.getFieldConfigPoList().addAll(java.util.Arrays.asList(fields));
		return po;
	}

	/** Copies the built-in variables for the user and saves the given own ones (key, value, …). */
	protected static void userVariables(String user, String... keyValues) {
		AppUtil.getBean(Variable.class).refresh(user);
		// Arguments are read in pairs, key then value, so the count must be even.
		for (int i = 0; i < keyValues.length; i += 2) {
			VariablePo po = new VariablePo();
			po.setKey(keyValues[i]);
			po.setValue(keyValues[i + 1]);
			po.setType("private");
			po.setDeletable("Y");
			po.setCreator(user);
			AppUtil.getBean(VariableDao.class).create(po);
		}
	}
}
