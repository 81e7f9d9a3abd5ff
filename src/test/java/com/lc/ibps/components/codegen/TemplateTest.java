/*
 * Checks how templates reach the store and are read back: the start-up initialiser seeds only an
 * empty store, initTemplate reloads under a creator, a tenant load adds a second set, and
 * templates are looked up by key and type. After each test the system set is reloaded as creator
 * -1, so an emptied or changed store is put right for the next test.
 */
package com.lc.ibps.components.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.components.codegen.bootstrap.TemplateInitialzation;
import com.lc.ibps.components.codegen.domain.Template;
import com.lc.ibps.components.codegen.persistence.dao.TemplateDao;
import com.lc.ibps.components.codegen.persistence.dao.TemplateQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.TemplatePo;
import com.lc.ibps.components.codegen.repository.TemplateRepository;
import com.lc.ibps.components.codegen.service.ITemplateMgrService;
import com.lc.ibps.components.codegen.service.ITemplateService;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * Seeding, loading, reading and typing the code templates (J1–J4).
 */
public class TemplateTest extends CodegenTestBase {
	/**
	 * Templates in one full set; every count below is a multiple of it.
	 */
	private static final int FILES = 10;

	private TemplateRepository repository() {
		return AppUtil.getBean(TemplateRepository.class);
	}

	/** Puts back the system templates that a test changed. */
	@After
	public void reload() throws Exception {
		AppUtil.getBean(Template.class).initTemplate("-1");
	}

	@Test
	public void startUpSeedsTemplatesOnlyIntoAnEmptyStore() throws Exception {
		// Emptying the store first is what lets initialize seed it.
		AppUtil.getBean(TemplateDao.class).removeAll();
		TemplateInitialzation initialzation = AppUtil.getBean(TemplateInitialzation.class);
		initialzation.initialize();
		assertEquals(FILES, repository().countAll().intValue());
		TemplatePo entity = repository().getByTKey("entity");
		// The stored content must match the classpath file read as UTF-8.
		Path file = Paths.get(Template.class.getResource("/template/codegen/java/entity.ftl").toURI());
		assertEquals(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), entity.getContent());
		assertEquals("/template/codegen/java/entity.ftl", entity.getPath());
		assertEquals("-1", entity.getCreator());
		assertEquals("Y", entity.getIsDef());
		assertEquals("true", entity.getSub());
		assertEquals("false", repository().getByTKey("function").getSub());
		assertEquals(AppUtil.getSysTenantId(), entity.getTenantId());

		// A second initialize on a filled store must not reseed: the count and the entity id stay
		// the same.
		initialzation.initialize();
		assertEquals(FILES, repository().countAll().intValue());
		assertEquals(entity.getId(), repository().getByTKey("entity").getId());

		// initTemplate reloads the set without adding rows: still FILES templates, now created by
		// "admin".
		AppUtil.getBean(Template.class).initTemplate("admin");
		assertEquals(FILES, repository().countAll().intValue());
		assertEquals("admin", repository().getByTKey("entity").getCreator());
	}

	@Test
	public void filesWithoutDefaultGroupFail() throws Exception {
		Path xml = Paths.get(Template.class.getResource("/template/codegen/codegen.xml").toURI());
		byte[] original = Files.readAllBytes(xml);
		// Strips every isDefault="true" from the classpath codegen.xml; the finally block writes
		// the original bytes back so later tests read the real file.
		Files.write(xml, new String(original, StandardCharsets.UTF_8).replace("isDefault=\"true\"", "").getBytes(StandardCharsets.UTF_8));
		try {
			AppUtil.getBean(Template.class).initTpl("-1", "tenant");
			fail();
		} catch (IOException e) {
			assertTrue(e.getMessage().contains("isDefault"));
		} finally {
			Files.write(xml, original);
		}
	}

	@Test
	public void templatesAreLoadedForATenantUnderItsCreator() throws Exception {
		AppUtil.getBean(ITemplateMgrService.class).initTemplate("user7", "tenant7");
		// The tenant set sits next to the system one, so the second "entity" returned is taken as
		// the tenant's.
		assertEquals(2 * FILES, repository().countAll().intValue());
		List<TemplatePo> entities = repository().findByKeys(new String[] { "entity" });
		TemplatePo loaded = entities.get(1);
		assertEquals("tenant7", loaded.getTenantId());
		assertEquals("user7", loaded.getCreator());
	}

	@Test
	public void contentIsFoundByKey() {
		ITemplateService service = AppUtil.getBean(ITemplateService.class);
		assertTrue(service.getByKey("entity").contains("public class ${class}"));
		assertNull(service.getByKey("none"));
	}

	@Test
	public void templatesMoveToAType() {
		String typeId = unique("type");
		List<String> ids = Arrays.asList(repository().getByTKey("edit").getId(), repository().getByTKey("get").getId());
		Template domain = AppUtil.getBean(Template.class);
		// Both ids take the new type; the empty-list call to another type must leave them there.
		domain.updateType(typeId, ids);
		domain.updateType("other", Collections.emptyList());
		List<TemplatePo> typed = AppUtil.getBean(TemplateQueryDao.class).findByTypeID(typeId);
		assertEquals(2, typed.size());
		assertEquals("edit", typed.get(0).getKey());
		assertEquals("get", typed.get(1).getKey());
	}
}
