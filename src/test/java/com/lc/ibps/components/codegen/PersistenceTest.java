/*
 * Checks what the codegen domain objects persist, through their own beans and DAOs on the running
 * host. Data-type defaults, table configs with field metadata and cascading deletes, table models
 * built from configs and variables, per-user variable copies with a delete guard, and schemes with
 * copied and cascaded parameters each get one test. Every test names its rows with unique, so the
 * tests run in any order on the shared store.
 */
package com.lc.ibps.components.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.components.codegen.domain.DoType;
import com.lc.ibps.components.codegen.domain.FieldConfig;
import com.lc.ibps.components.codegen.domain.Scheme;
import com.lc.ibps.components.codegen.domain.TableConfig;
import com.lc.ibps.components.codegen.domain.Variable;
import com.lc.ibps.components.codegen.model.TableModel;
import com.lc.ibps.components.codegen.persistence.dao.DoTypeQueryDao;
import com.lc.ibps.components.codegen.persistence.dao.FieldConfigQueryDao;
import com.lc.ibps.components.codegen.persistence.dao.SchemeParamQueryDao;
import com.lc.ibps.components.codegen.persistence.dao.SchemeQueryDao;
import com.lc.ibps.components.codegen.persistence.dao.TableConfigQueryDao;
import com.lc.ibps.components.codegen.persistence.dao.VariableDao;
import com.lc.ibps.components.codegen.persistence.dao.VariableQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.DoTypePo;
import com.lc.ibps.components.codegen.persistence.entity.FieldConfigPo;
import com.lc.ibps.components.codegen.persistence.entity.SchemeParamPo;
import com.lc.ibps.components.codegen.persistence.entity.SchemePo;
import com.lc.ibps.components.codegen.persistence.entity.TableConfigPo;
import com.lc.ibps.components.codegen.persistence.entity.VariablePo;
import com.lc.ibps.components.codegen.service.DefaultTableModelService;
import com.lc.ibps.components.codegen.service.ITableModelService;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Data types, table configs, table models, variables and schemes (J5–J9).
 */
public class PersistenceTest extends CodegenTestBase {

	/**
	 * Saves through the DoType domain bean, not the DAO, so the default handling the test checks
	 * runs; the unique doKey lets each row be looked up again.
	 */
	private DoTypePo saveDoType(String typeId, String subType, String isDef) {
		DoTypePo po = new DoTypePo();
		po.setDoKey(unique("do"));
		po.setTypeId(typeId);
		po.setSubType(subType);
		po.setIsDef(isDef);
		DoType domain = AppUtil.getBean(DoType.class);
		domain.setData(po);
		domain.save();
		return po;
	}

	@Test
	public void doTypeDefaultStaysUniqueAndIsFound() {
		DoTypeQueryDao dao = AppUtil.getBean(DoTypeQueryDao.class);
		String typeId = unique("type");
		DoTypePo first = saveDoType(typeId, "template", "true");
		DoTypePo second = saveDoType(typeId, "doType", "true");
		saveDoType(typeId, "template", "false");
		// Once a later default of the same type id is saved, the first one is expected to read
		// "false", though the second has another subtype.
		assertEquals("false", dao.getByDoKey(first.getDoKey()).getIsDef());
		assertEquals("true", dao.getByDoKey(second.getDoKey()).getIsDef());
		// Two "template" rows: the first, whose default was turned off, and the explicit
		// non-default one; a null subtype is expected to match all three.
		assertEquals(2, dao.findByTypeID(typeId, "template").size());
		assertEquals(3, dao.findByTypeID(typeId, null).size());
		assertNull(dao.getByDoKey("none"));
	}

	@Test
	public void tableConfigSavesFieldsWithColumnMetadataAndDeletesCascading() {
		FieldConfigQueryDao fieldDao = AppUtil.getBean(FieldConfigQueryDao.class);
		TableConfigPo po = table(unique("t_order"), null, field("id", "String", "pk"), field("amount", "Integer", null));
		po.setClassName("order");
		TableConfig domain = AppUtil.getBean(TableConfig.class);
		domain.setData(po);
		// Metadata only for "amount": the checks below expect its "N" and "0" as its isNull and
		// defaultValue, while "id" keeps the builder's "Y".
		domain.saveCascade(Collections.singletonMap("amount", new Column("N", "0")));
		TableConfigPo stored = AppUtil.getBean(TableConfigQueryDao.class).getByTableName(po.getTableName());
		// The class name set as "order" is expected back capitalised.
		assertEquals("Order", stored.getClassName());
		List<FieldConfigPo> fields = fieldDao.findByMainId(stored.getId());
		assertEquals("Y", fields.get(0).getIsNull());
		assertEquals("N", fields.get(1).getIsNull());
		assertEquals("0", fields.get(1).getDefaultValue());

		// Delete-before-save is switched on, "amount" dropped and the kept field's id cleared; one
		// field afterwards shows the old ones were replaced, not merged.
		po.setDelBeforeSave(true);
		po.getFieldConfigPoList().remove(1);
		po.getFieldConfigPoList().get(0).setId(null);
		domain.saveCascade(Collections.emptyMap());
		assertEquals(1, fieldDao.findByMainId(stored.getId()).size());

		// A field saved on its own, tied to the table only by parentId, joins the same list.
		FieldConfig fieldDomain = AppUtil.getBean(FieldConfig.class);
		FieldConfigPo extra = field("note", "String", null);
		extra.setParentId(stored.getId());
		fieldDomain.setData(extra);
		fieldDomain.save();
		assertEquals(2, fieldDao.findByMainId(stored.getId()).size());

		// Deleting the table by id is expected to remove its fields too.
		domain.deleteByIdsCascade(new String[] { stored.getId() });
		assertNull(AppUtil.getBean(TableConfigQueryDao.class).get(stored.getId()));
		assertTrue(fieldDao.findByMainId(stored.getId()).isEmpty());
	}

	@Test
	public void tableModelHasColumnsVariablesAndOneLevelOfSubTables() {
		String name = unique("t_customer");
		TableConfigPo main = saveTable(name);
		// Saving main again with a boId is what lets getByBoId find it below.
		main.setBoId(unique("bo"));
		TableConfig domain = AppUtil.getBean(TableConfig.class);
		domain.setData(main);
		domain.save();
		// A global variable with no creator, expected in both the main and the sub-table model;
		// the finally block deletes it so later tests don't see it.
		VariablePo global = new VariablePo();
		global.setKey("struType");
		global.setValue("global");
		global.setType("global");
		AppUtil.getBean(VariableDao.class).create(global);
		try {
			TableModel model = AppUtil.getBean(ITableModelService.class).getByTableName(name);
			assertEquals(name, model.getTableName());
			assertEquals("T_", model.getProfix());
			assertTrue(model.getColumnList().get(0).getIsPK());
			assertTrue(model.getColumnList().get(1).getIsList());
			assertEquals(1, model.getCommonList().size());
			assertEquals(main.getClassName(), model.getVariables().get("class"));
			assertEquals("global", model.getVariables().get("struType"));
			TableModel sub = model.getSubTableList().get(0);
			assertTrue(sub.getSub());
			assertEquals(2, sub.getColumnList().size());
			// Traced: "t_customer5_12345" plus "item" with underscores dropped is
			// "tcustomer512345item"; cutting the first letter and adding "T" or "t" gives the
			// expected class and classVar.
			String subClass = (name + "item").replace("_", "").substring(1);
			assertEquals("T" + subClass, sub.getVariables().get("class"));
			assertEquals("t" + subClass, sub.getVariables().get("classVar"));
			assertEquals("global", sub.getVariables().get("struType"));
			assertTrue(sub.getSubTableList().isEmpty());

			DefaultTableModelService service = AppUtil.getBean(DefaultTableModelService.class);
			assertEquals(name, service.getByBoId(main.getBoId()).getTableName());
			assertNull(service.getByBoId("none", false));
		} finally {
			AppUtil.getBean(VariableDao.class).deleteById(global.getId());
		}
		// An unknown table name must throw a runtime exception whose message holds the name.
		try {
			AppUtil.getBean(ITableModelService.class).getByTableName("none");
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("none"));
		}
	}

	@Test
	public void variablesGuardDeletionAndAreCopiedOncePerUser() throws Exception {
		String user = unique("user");
		VariableQueryDao dao = AppUtil.getBean(VariableQueryDao.class);
		Variable domain = AppUtil.getBean(Variable.class);
		domain.refresh(user);
		List<VariablePo> own = dao.querySelf(new QueryFilter(), user);
		// refresh is expected to copy six built-in variables, each deletable and owned by the
		// user.
		assertEquals(6, own.size());
		for (VariablePo po : own) {
			assertEquals("Y", po.getDeletable());
			assertEquals(user, po.getCreator());
		}
		domain.refresh(user);
		// A second refresh copies nothing more, and another user sees none of them.
		assertEquals(6, dao.querySelf(new QueryFilter(), user).size());
		assertTrue(dao.querySelf(new QueryFilter(), unique("other")).isEmpty());

		VariablePo builtIn = dao.findByType("default", "N").get(0);
		try {
			// Mixing an own id and a built-in id must fail with the built-in key in the message
			// and delete neither, as the unchanged count of six shows.
			domain.delete(new String[] { own.get(0).getId(), builtIn.getId() });
			fail();
		} catch (Exception e) {
			assertEquals("变量【" + builtIn.getKey() + "】不可删除！", e.getMessage());
		}
		assertEquals(6, dao.querySelf(new QueryFilter(), user).size());
		domain.delete(new String[] { own.get(0).getId() });
		assertEquals(5, dao.querySelf(new QueryFilter(), user).size());
	}

	@Test
	public void schemeSavesCopiesAndDeletesWithItsParameters() {
		SchemeQueryDao schemeDao = AppUtil.getBean(SchemeQueryDao.class);
		SchemeParamQueryDao paramDao = AppUtil.getBean(SchemeParamQueryDao.class);
		SchemePo po = new SchemePo();
		po.setName("orders");
		for (String key : new String[] { "a", "b" }) {
			SchemeParamPo param = new SchemeParamPo();
			param.setKey(key);
			param.setValue(key + "1");
			po.getSchemeParamPoList().add(param);
		}
		Scheme domain = AppUtil.getBean(Scheme.class);
		domain.setData(po);
		// saveCascade stores the two parameters and sets the domain's id used below.
		domain.saveCascade();
		String id = domain.getId();
		assertEquals(2, paramDao.findByMainId(id).size());
		// The re-save with delBeforeSave leaves only parameter "a" with its value "a1".
		po.setDelBeforeSave(true);
		po.getSchemeParamPoList().remove(1);
		domain.saveCascade();
		assertEquals("a1", paramDao.findByMainId(id).get(0).getValue());
		assertEquals(1, paramDao.findByMainId(id).size());

		Scheme copy = AppUtil.getBean(Scheme.class);
		// The copy is expected under a new id, with a name built from the original plus a copy
		// marker and its own parameter rows with new ids, leaving the original untouched.
		copy.copy(new String[] { id }, "user1");
		String copyId = copy.getId();
		assertNotEquals(id, copyId);
		assertTrue(schemeDao.get(copyId).getName().startsWith("orders_复制_"));
		assertEquals("a", paramDao.findByMainId(copyId).get(0).getKey());
		assertNotEquals(paramDao.findByMainId(id).get(0).getId(), paramDao.findByMainId(copyId).get(0).getId());
		assertEquals("orders", schemeDao.get(id).getName());

		// One cascading delete takes both schemes and all their parameters.
		domain.deleteByIdsCascade(new String[] { id, copyId });
		assertNull(schemeDao.get(id));
		assertNull(schemeDao.get(copyId));
		assertTrue(paramDao.findByMainId(id).isEmpty());
		assertTrue(paramDao.findByMainId(copyId).isEmpty());
	}
}
