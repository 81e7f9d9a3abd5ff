/*
 * Stores code-generation schemes and their parameters, and turns each scheme's table model into
 * source files by rendering Freemarker templates. gen loads the scheme, fetches its table model,
 * merges variables, collects templates by DoType and hands them to genCode, which builds form page
 * content, picks an output folder per template and writes the rendered file. deploy then compiles
 * the Java output into the live classes folder, registers beans, copies and loads mapper XML, and
 * copies JSP and JS files. The instance holds one scheme through setData, so copy reuses it for
 * each id in turn.
 */
package com.lc.ibps.components.codegen.domain;

import com.lc.ibps.api.form.constants.FormMode;
import com.lc.ibps.api.form.service.IFormbuilderStrategy;
import com.lc.ibps.base.core.engine.freemarker.FreemarkerEngine;
import com.lc.ibps.base.core.loader.IbpsClassLoader;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.ClassUtil;
import com.lc.ibps.base.core.util.FileUtil;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.time.DateUtil;
import com.lc.ibps.base.db.mybatis.spring.MybatisSqlSessionFactoryBean;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.web.util.AppFileUtil;
import com.lc.ibps.components.codegen.builder.TableModelBuilder;
import com.lc.ibps.components.codegen.model.TableModel;
import com.lc.ibps.components.codegen.persistence.dao.SchemeDao;
import com.lc.ibps.components.codegen.persistence.dao.SchemeParamDao;
import com.lc.ibps.components.codegen.persistence.entity.DoTypePo;
import com.lc.ibps.components.codegen.persistence.entity.SchemeParamPo;
import com.lc.ibps.components.codegen.persistence.entity.SchemePo;
import com.lc.ibps.components.codegen.persistence.entity.TemplatePo;
import com.lc.ibps.components.codegen.persistence.entity.VariablePo;
import com.lc.ibps.components.codegen.repository.DoTypeRepository;
import com.lc.ibps.components.codegen.repository.SchemeRepository;
import com.lc.ibps.components.codegen.repository.TemplateRepository;
import com.lc.ibps.components.codegen.repository.VariableRepository;
import com.lc.ibps.components.codegen.service.ITableModelService;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * 代码生成配置<br>
 */
@Service
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class Scheme extends AbstractDomain<String, SchemePo> {
	/**
	 * These stay null until init runs; formbuilderStrategy is not set by init and is fetched on
	 * each getJspContent call instead.
	 */
	private SchemeDao								schemeDao	= null;
	private SchemeParamDao							schemeParamDao = null;
	private SchemeRepository 						schemeRepository	= null;
	private VariableRepository						variableRepository		= null;
	private TemplateRepository						templateRepository		= null;
	private DoTypeRepository						doTypeRepository		= null;
	private ITableModelService						tableModelService		= null;
	private FreemarkerEngine						freemarkerEngine		= null;
	private IFormbuilderStrategy formbuilderStrategy=null;
	
	/**
	 * Every collaborator is looked up from the application context through AppUtil rather than
	 * injected, so the prototype-scoped object gets working references only after this runs.
	 */
	protected void init() {
		this.schemeDao = AppUtil.getBean(SchemeDao.class);
		this.schemeParamDao = AppUtil.getBean(SchemeParamDao.class);
		this.schemeRepository = AppUtil.getBean(SchemeRepository.class);
		this.variableRepository = AppUtil.getBean(VariableRepository.class);
		this.doTypeRepository = AppUtil.getBean(DoTypeRepository.class);
		this. templateRepository = AppUtil.getBean(TemplateRepository.class);
		this.tableModelService = AppUtil.getBean(ITableModelService.class);
		this.freemarkerEngine = AppUtil.getBean(FreemarkerEngine.class);
		// Registering schemeDao makes the inherited save and deleteByIds calls used below act on
		// the scheme table.
		this.setDao(schemeDao);
	}

	/**
	 * 级联保存依赖数据
	 */
	public void saveCascade() {
		// 保存代码生成基础配置。
		this.save();
		// With the delete-first flag set, the stored params for this scheme are dropped before the
		// current list is inserted, so a re-save replaces the params instead of adding another
		// copy of each.
		if (this.getData().isDelBeforeSave()) {
			this.schemeParamDao.deleteByMainId(this.getId());
		}
		// The loop has no empty check, so the scheme data must carry a non-null param list.
		List<SchemeParamPo> spList = this.getData().getSchemeParamPoList();
		for (SchemeParamPo po : spList) {
			// Each param is inserted with its id cleared and its parentId set to the id the save
			// above left on this scheme, which copy relies on to attach params to the new record.
			po.setId(null);
			po.setParentId(this.getId());
			this.schemeParamDao.create(po);
		}
	}

	/**
	 * 级联删除数据
	 * 
	 * @param ids
	 */
	public void deleteByIdsCascade(String[] ids) {
		// Child params go first, one id at a time, and the schemes are removed after that in a
		// single call.
		for (String id : ids) {
			schemeParamDao.deleteByMainId(id);
		}
		// 删除代码生成配置
		this.deleteByIds(ids);
	}

	/**
	 * 生成代码
	 * 
	 * @param ids
	 * @param cuser
	 * @throws Exception 
	 */
	public Map<String, String> gen(String[] ids, String cuser) throws Exception {
		// The result holds the output folder relative to the attachment root under "filePath",
		// plus the bare folder name under "fileName".
		Map<String, String> rsMap = new HashMap<String, String>();

		// The millisecond suffix, for example codegen_1234, gives each run its own folder; two
		// calls in the same millisecond would share one.
		String fileName = "codegen_" + System.currentTimeMillis();
		// Trimming a trailing separator first avoids a doubled separator: "/att/" and "/att" both
		// give "/att/codegen/codegen_1234".
		String codeDirPath = StringUtil.trimSuffix(AppFileUtil.ATTACH_PATH, File.separator) + File.separator + "codegen" + File.separator + fileName; // 代码生成路径
		rsMap.put("filePath", "codegen" + File.separator + fileName);
		rsMap.put("fileName", fileName);
		// A trailing separator is added because genCode appends the configured path variables
		// directly onto this string.
		gen(ids, codeDirPath + File.separator, cuser);
		return rsMap;
	}
	
	/**
	 * 生成代码到用户个人工作空间
	 * 
	 * @param ids
	 * @param cuser
	 * @throws Exception 
	 */
	public void genWorkspace(String[] ids, String cuser) throws Exception {
		// The workspace folder is a per-user variable; without it the call fails before anything
		// is written.
		VariablePo var = variableRepository.getByKey("workspace", cuser);
		if (BeanUtils.isEmpty(var)) {
			throw new Exception("未配置变量【workspace】");
		}
		// Trimming and then appending one separator makes "/home/u/ws/" and "/home/u/ws" yield the
		// same base.
		String codeDirPath = StringUtil.trimSuffix(var.getValue(), File.separator) + File.separator; // 代码生成路径
		gen(ids, codeDirPath, cuser);
	}
	
	/**
	 * 生成代码并部署
	 * 
	 * @param ids
	 * @param cuser
	 * @throws Exception 
	 */
	public Map<String, String> deploy(String[] ids, String cuser) throws Exception {
		// Same output folder scheme as gen, followed by compiling and copying the generated files
		// into the running application.
		Map<String, String> rsMap = new HashMap<String, String>();

		String fileName = "codegen_" + System.currentTimeMillis();
		String codeDirPath = StringUtil.trimSuffix(AppFileUtil.ATTACH_PATH, File.separator) + File.separator + "codegen" + File.separator + fileName; // 代码生成路径
		rsMap.put("filePath", "codegen" + File.separator + fileName);
		rsMap.put("fileName", fileName);
		gen(ids, codeDirPath + File.separator, cuser);
		deploy(codeDirPath);
		
		return rsMap;
	}
	
	/**
	 * 复制代码生成配置
	 * 
	 * @param ids
	 * @param cuser
	 */
	public void copy(String[] ids, String cuser) {
		// A null or empty id array does nothing.
		if(BeanUtils.isEmpty(ids)) {
			return;
		}
		
		for(String id : ids) {
			// Each copy is loaded with its params, stamped with the caller as creator and a
			// time-suffixed name, and saved through saveCascade. The saveCascade call clears the
			// param ids and points them at the new scheme.
			SchemePo scheme = schemeRepository.loadCascade(id);
			scheme.setId(null);
			scheme.setCreator(cuser);
			scheme.setCreateTime(new Date());
			scheme.setName(scheme.getName() + "_复制_" + DateUtil.getCurrentTime());
			
			// Replacing the held data each pass means that, once the loop ends, this object holds
			// the last copy.
			this.setData(scheme);
			saveCascade();
		}
	}
	
	/**
	 * 生成代码到指定路径上。
	 * 
	 * @param ids 代码生成配置ID列表。
	 * @param codeDirPath 代码生成路径。
	 * @param cuser
	 * @throws Exception 
	 */
	private void gen(String[] ids, String codeDirPath, String cuser) throws Exception {
		// The folder is created when it is missing or when the path exists but is not a directory.
		File codeDir = new File(codeDirPath);
		if (!codeDir.exists() || (codeDir.exists() && !codeDir.isDirectory())) {
			codeDir.mkdirs();
		}

		// 遍历生成代码配置，批量生成代码
		for (String id : ids) {
			// The ids are processed in order. A missing table model throws at once, so files
			// already written for earlier ids stay on disk and later ids are skipped.
			SchemePo scheme = schemeRepository.loadCascade(id);
			TableModel tableModel = tableModelService.getByTableName(scheme.getTableName());
			if(BeanUtils.isEmpty(tableModel)){
				throw new Exception("表配置【"+ scheme.getTableName() + "】不存在");
			}
			
			// 设置相关变量
			setVars(tableModel, scheme);
			// 获取全部的模板
			List<TemplatePo> templates = getTemplates(scheme);
			// 从对应的模板生成代码
			genCode(codeDirPath, tableModel, templates, scheme.getGenSub(), "Y".equals(scheme.getIsBase()), scheme.getFormIdentity(), cuser);
		}
	}
	
	/**
	 * 代码部署
	 * 
	 * @param codeDirPath 代码生成路径。
	 */
	private void deploy(String codeDirPath){
		// Compilation comes first because registerBean looks for the new .class files under
		// classesPath; mappers are copied before they are loaded from the classpath.
		String webRootPath = FileUtil.getWebRootPath();
		String classesPath = FileUtil.getClassesPath();
		
		// Java代码编译
		javaCompiler(codeDirPath, webRootPath, classesPath);
		// 拷贝Mapper文件
		copyMapper(codeDirPath, classesPath);
		// 拷贝jsp文件
		copyJsp(codeDirPath, webRootPath);
		// 拷贝js文件
		copyJs(codeDirPath, webRootPath);
	}
	
	/**
	 * Java代码编译。
	 * 
	 * @param codeDirPath
	 * @param webRootPath
	 * @param classesPath
	 */
	private void javaCompiler(String codeDirPath, String webRootPath, String classesPath) {
		// The generated sources are compiled against the jars found under the web root and written
		// straight into the live classes folder.
		String classpath = FileUtil.getJarFiles(webRootPath); //jar包目录的classpath
		String[] ops = { "-encoding", "UTF-8", "-classpath", classpath, "-d", classesPath };
		List<File> javaFiles = FileUtil.list(codeDirPath, ".java");
		ClassUtil.javac(ops, FileUtil.list2Array(javaFiles));
		
		// 动态注册Bean
		String basePackage = registerBean(classesPath, javaFiles);
		// Only the common package of the new classes is scanned.
		AppUtil.scanBeans(new String[]{basePackage});
	}
	
	/**
	 * 拷贝js文件。
	 * 
	 * @param codeDirPath
	 * @param webRootPath
	 */
	private void copyJs(String codeDirPath, String webRootPath) {
		// Each JS file keeps its path from the last "js" folder onward. For example,
		// ".../out/web/js/app/a.js" becomes webRoot + "/" + "/js/app/a.js". A file outside any js
		// folder leaves no such segment to cut at.
		List<File> jsFiles = FileUtil.list(codeDirPath, ".js");
		if (BeanUtils.isNotEmpty(jsFiles)) { 
			String js1 = "\\js\\";
			String js2 = "/js/";
			String srcFilePath = "";
			String destFilePath = "";
			int idx = 0;
			for (File jsFile : jsFiles) {
				srcFilePath = jsFile.getAbsolutePath();
				idx = (srcFilePath.lastIndexOf(js1) > 0) ? srcFilePath.lastIndexOf(js1) : srcFilePath.lastIndexOf(js2);
				destFilePath = webRootPath + File.separator + srcFilePath.substring(idx);
				
				// Backslashes become forward slashes so paths built from Windows-style segments
				// are uniform before copying.
				destFilePath = destFilePath.replaceAll("[\\\\]", "/");
				FileUtil.copyFile(srcFilePath, destFilePath, true);
			}
		}
	}
	
	/**
	 * 拷贝jsp文件。
	 * 
	 * @param codeDirPath
	 * @param webRootPath
	 */
	private void copyJsp(String codeDirPath, String webRootPath) {
		// JSP files are placed by the part of their path from the last WEB-INF onward. For
		// example, ".../out/web/WEB-INF/view/a/list.jsp" goes to webRoot/WEB-INF/view/a/list.jsp.
		List<File> jspFiles = FileUtil.list(codeDirPath, ".jsp");
		if (BeanUtils.isNotEmpty(jspFiles)) {
			String webInf = "WEB-INF";
			String srcFilePath = "";
			String destFilePath = "";

			for (File jspFile : jspFiles) {
				srcFilePath = jspFile.getAbsolutePath();
				destFilePath = webRootPath + File.separator + srcFilePath.substring(srcFilePath.lastIndexOf(webInf));
				
				destFilePath = destFilePath.replaceAll("[\\\\]", "/");
				FileUtil.copyFile(srcFilePath, destFilePath, true);
			}
		}
	}
	
	/**
	 * mapper文件拷贝到项目中，并动态注册到系统Spring容器中。
	 * 
	 * @param codeDirPath
	 * @param classesPath
	 */
	private void copyMapper(String codeDirPath, String classesPath) {
		// Each mapper keeps only the part of its path after the last resources folder. For
		// example, ".../src/main/resources/com/x/mapping/A.map.xml" goes to
		// classesPath/com/x/mapping/A.map.xml.
		List<File> mapFiles = FileUtil.list(codeDirPath, ".map.xml");
		if (BeanUtils.isNotEmpty(mapFiles)) {
			String resources1 = "\\resources\\";
			String resources2 = "/resources/";
			String srcFilePath = "";
			String destFilePath = "";
			int idx = 0;
			int len = 0;
			
			for (File mapFile : mapFiles) {
				srcFilePath = mapFile.getAbsolutePath();
				idx = (srcFilePath.lastIndexOf(resources1) > 0) ? srcFilePath.lastIndexOf(resources1) : srcFilePath.lastIndexOf(resources2);
				// Both separator styles of the marker are 11 characters long, so idx + len always
				// lands just past the "resources" folder.
				len = (srcFilePath.lastIndexOf(resources1) > 0) ? resources1.length() : resources2.length();
				destFilePath = classesPath + File.separator + srcFilePath.substring(idx + len);
				
				destFilePath = destFilePath.replaceAll("[\\\\]", "/");
				FileUtil.copyFile(srcFilePath, destFilePath, true);
			}
		}
		// SpringMybatis动态加载Mapper映射
		registerMapper(classesPath, mapFiles);
	}
	
	/**
	 * SpringCommon动态注册Bean
	 * 
	 * @param classesPath
	 * @param javaFiles
	 */
	private String registerBean(String classesPath, List<File> javaFiles) {
		// Each source file name maps to a class file name, for example Foo.java to Foo.class. That
		// file is searched for anywhere under classesPath, and the first match decides the fully
		// qualified name.
		String basePackage = "";
		if(BeanUtils.isNotEmpty(javaFiles)){
			Class<?> cls = null;
			for(File javaFile : javaFiles){
				String classFileName = javaFile.getName().replaceAll(".java", ".class");
				List<File> classFiles = FileUtil.list(classesPath, classFileName);
				if(BeanUtils.isEmpty(classFiles)){
					continue;
				}
				
				String className = ClassUtil.getFullyQualifiedName2(classFiles.get(0).getAbsolutePath());
				try {
					// A fresh loader per class loads and resolves it from classesPath. A null
					// class or a ClassNotFoundException is logged and the file is skipped, so it
					// does not narrow basePackage.
					IbpsClassLoader loader = new IbpsClassLoader(classesPath);
					cls = loader.loadClass(className, true);
					
					if(BeanUtils.isEmpty(cls)){
						LoggerFactory.getLogger(getClass()).warn("Load class {} {}.", className, "failure");
						continue;
					}
					
					if(StringUtil.isEmpty(basePackage)){
						// The first loaded class sets the package, and each later one narrows it.
						// For example, com.x.a.dao followed by com.x.a.service gives com.x.a.
						basePackage = cls.getPackage().getName();
					}else{
						basePackage = getBasePackage(basePackage, cls.getPackage().getName());
					}
					
					LoggerFactory.getLogger(getClass()).debug("basePackage ---> {}", basePackage);
				} catch (ClassNotFoundException e) {
					LoggerFactory.getLogger(getClass()).error(e.getMessage());
				}
			}
		}
		// When no class could be loaded, the root package is scanned instead.
		return StringUtil.isEmpty(basePackage)?"com.lc.ibps":basePackage;
	}
	
	/**
	 * 获取两个包名的最长公共包前缀
	 * @param s1
	 * @param s2
	 * @return
	 */
	public String getBasePackage(String s1,String s2){
        // Equal lengths make s2 the "max". Either order returns the same result, because the
        // prefix must end on a segment boundary of both names. Identical names return the name
        // itself at x = 0, and "com.x" with "com.x.dao" returns "com.x".
        String max = s1.length() > s2.length() ? s1 : s2;
        String min = max.equals(s1) ? s2 : s1;
        for (int x = 0; x < min.length(); x++){
            // The loop tries prefixes of min from longest to shortest, and keeps the first one that
            // ends at a segment boundary of both names. For example, "com.a.x" and "com.b.x" give
            // "com". Names that share no leading segment fall back to the root package below.
            String temp = min.substring(0, min.length() - x);
            if ((min + ".").startsWith(temp + ".") && (max + ".").startsWith(temp + "."))
                return temp;
        }
        // Also reached when the shorter name is empty, since the loop body never runs.
        return "com.lc.ibps";
    }

	
	/**
	 * SpringMybatis动态加载Mapper映射
	 * 
	 * @param classesPath
	 * @param mapFiles
	 */
	private void registerMapper(String classesPath, List<File> mapFiles){
		// Each mapper is loaded as "classpath*:" plus its path below resources, for example
		// "classpath*:com/x/mapping/A.map.xml". A failure is logged and the next file is still
		// tried.
		if (BeanUtils.isNotEmpty(mapFiles)) {
			MybatisSqlSessionFactoryBean sqlSessionFactory = AppUtil.getBean(MybatisSqlSessionFactoryBean.class);
			String resources1 = "\\resources\\";
			String resources2 = "/resources/";
			String srcFilePath = "";
			String destFilePath = "";
			int idx = 0;
			int len = 0;
			for (File mapFile : mapFiles) {
				srcFilePath = mapFile.getAbsolutePath();
				idx = (srcFilePath.lastIndexOf(resources1) > 0) ? srcFilePath.lastIndexOf(resources1) : srcFilePath.lastIndexOf(resources2);
				len = (srcFilePath.lastIndexOf(resources1) > 0) ? resources1.length() : resources2.length();
				destFilePath = "classpath*:" + srcFilePath.substring(idx + len);

				try {
					sqlSessionFactory.loadMapping(new String[]{destFilePath});
				} catch (Exception e) {
					LoggerFactory.getLogger(getClass()).error("load mapping for {} failure. msg={}", destFilePath, e.getMessage());
				}
			}
		}
	}
	
	/**
	 * 设置相关变量
	 * 
	 * @param scheme
	 * @param tableModel
	 */
	private void setVars(TableModel tableModel, SchemePo scheme) {
		// putAll overwrites matching keys, so scheme and global values replace any same-named
		// variables already on the models. Sub-tables get the same map so their templates resolve
		// the same placeholders.
		Map<String, String> varMap = getVarMap(scheme);
		tableModel.getVariables().putAll(varMap);
		// 把相关全局及配置参数设置到子表配置中。
		if(BeanUtils.isNotEmpty(tableModel.getSubTableList())){
			List<TableModel> subTableModelList = tableModel.getSubTableList();
			for(TableModel subTableModel : subTableModelList){
				subTableModel.getVariables().putAll(varMap);
			}
		}
	}
	
	/**
	 * 根据模板类型生成相应的代码。
	 * 
	 * @param codeDirPath
	 * @param tableModel
	 * @param templates
	 * @param genSub
	 * @param isBaseModule
	 * @param formIdentity form的Identity
	 * @param cuser
	 * @throws Exception
	 */
	private void genCode(String codeDirPath, TableModel tableModel, List<TemplatePo> templates, String genSub, boolean isBaseModule, String formIdentity, String cuser) throws Exception {
		// This fills "getContent" and "editContent" into the model's variables before any template
		// runs, because templates read them from vars.
		getJspContent(tableModel, formIdentity);
		TemplatePo functionTemplatePo = templateRepository.getByTKey("function"); // function.ftl引用
		TemplatePo variableTemplatePo = templateRepository.getByTKey("variable"); // variable.ftl引用
		
		// The "sys" and "app" values choose which per-user path variables are read. For example,
		// sys "crm" reads "crmApiPath", "crmPath" and so on.
		String sysValue = tableModel.getVariables().get("sys");
		String appValue = tableModel.getVariables().get("app");
		
		// 根据表配置相关变量设置应用生成目录。
		VariablePo appKeysVar = variableRepository.getByKey("appKeys", cuser);
		VariablePo apiKeysVar = variableRepository.getByKey("apiKeys", cuser);
		VariablePo consumerKeysVar = variableRepository.getByKey("consumerKeys", cuser);
		VariablePo providerKeysVar = variableRepository.getByKey("providerKeys", cuser);
		VariablePo modelKeysVar = variableRepository.getByKey("modelKeys", cuser);
		VariablePo bizKeysVar = variableRepository.getByKey("bizKeys", cuser);
		
		VariablePo apiPathVar = variableRepository.getByKey(sysValue + "ApiPath", cuser);
		VariablePo consumerPathVar = variableRepository.getByKey(sysValue + "ConsumerPath", cuser);
		VariablePo providerPathVar = variableRepository.getByKey(sysValue + "ProviderPath", cuser);
		VariablePo modelPathVar = variableRepository.getByKey(sysValue + "ModelPath", cuser);
		VariablePo sysPathVar = variableRepository.getByKey(sysValue + "Path", cuser);
		VariablePo appPathVar = variableRepository.getByKey(appValue + "Path", cuser);
		
		String fileName = null;
		String filePath = null;
		StringBuilder templateSource = new StringBuilder();
		
		// Every template is rendered with the function and variable templates prepended, so their
		// shared definitions are in scope for it.
		for(TemplatePo templatePo : templates){
			templateSource.setLength(0);
			templateSource.append(functionTemplatePo.getContent());
			templateSource.append(variableTemplatePo.getContent());
			templateSource.append(templatePo.getContent());
			
			filePath = codeDirPath;
			// 根据模板KEY获取应用路径
			if(containsTemplate(apiKeysVar.getValue(), templatePo.getKey())){
				if(BeanUtils.isEmpty(apiPathVar)) throw new Exception("未配置变量【" + sysValue + "ApiPath" + "】");
				filePath += apiPathVar.getValue();
			}else if(containsTemplate(consumerKeysVar.getValue(), templatePo.getKey())){
				if(BeanUtils.isEmpty(consumerPathVar)) throw new Exception("未配置变量【" + sysValue + "ConsumerPath" + "】");
				filePath += consumerPathVar.getValue();
			}else if(containsTemplate(providerKeysVar.getValue(), templatePo.getKey())){
				if(BeanUtils.isEmpty(providerPathVar)) throw new Exception("未配置变量【" + sysValue + "ProviderPath" + "】");
				filePath += providerPathVar.getValue();
			}else if(containsTemplate(modelKeysVar.getValue(), templatePo.getKey())){
				if(BeanUtils.isEmpty(modelPathVar)) throw new Exception("未配置变量【" + sysValue + "ModelPath" + "】");
				filePath += modelPathVar.getValue();
			}else if(containsTemplate(bizKeysVar.getValue(), templatePo.getKey())){
				if(BeanUtils.isEmpty(sysPathVar)) throw new Exception("未配置变量【" + sysValue + "Path" + "】");
				filePath += sysPathVar.getValue();
			}else if(containsTemplate(appKeysVar.getValue(), templatePo.getKey())){
				if(BeanUtils.isEmpty(appPathVar)) throw new Exception("未配置变量【" + appValue + "Path" + "】");
				filePath += appPathVar.getValue();
			}else{
				// 如果DoType缺失则报错。
				throw new Exception("模板所在DoType未添加到变量apiKeys/consumerKeys/modeKeys/bizKeys/appKeys中！");
			}
			
			// 文件名，以及路径变量替换
			fileName = StringUtil.trimSuffix(filePath, File.separator) + File.separator + StringUtil.trimSuffix(templatePo.getDir(), File.separator) + File.separator + templatePo.getFilename();
			// In a base module, every template except mapping, controller, tree, list, edit,
			// flowEdit, get and web drops its "{module}" placeholder. For example, the folder
			// "com\{module}\dao" becomes "com\dao", while the listed page and web templates keep
			// the module folder.
			if (isBaseModule) {
				if (!"mapping".equalsIgnoreCase(templatePo.getKey()) && !"controller".equalsIgnoreCase(templatePo.getKey()) && !"tree".equalsIgnoreCase(templatePo.getKey())
						&& !"list".equalsIgnoreCase(templatePo.getKey()) && !"edit".equalsIgnoreCase(templatePo.getKey()) && !"flowEdit".equalsIgnoreCase(templatePo.getKey())
						&& !"get".equalsIgnoreCase(templatePo.getKey()) && !"web".equalsIgnoreCase(templatePo.getKey())) {
					fileName = fileName.replace("{module}\\", "");
					fileName = fileName.replace("{module}", "");
					
				}
			}
			// Placeholders are filled first, then the result is checked, so a variable value
			// containing ".." cannot place a file outside the output folder.
			fileName = StringUtil.replaceVariable(fileName, tableModel.getVariables());
			checkWithinDir(codeDirPath, fileName);
			
			// 文件内容模板处理
			Map<String, Object> map = new HashMap<String, Object>();
			// The template sees the table model as "model", its variables as "vars" and the render
			// time as "date".
			map.put("model", tableModel);
			map.put("vars", tableModel.getVariables());
			map.put("date", new Date());
			String resultContent = freemarkerEngine.parseByStringTemplate(templateSource.toString(), map);
			
			// 文件生成
			FileUtil.writeFile(fileName, resultContent.trim());
		}
		
		List<TableModel> subTableModelList = tableModel.getSubTableList();
		// Sub-tables are rendered only when genSub is "Y", and they recurse with "N", so only one
		// level of sub-tables is generated. The keys list is empty here, so grep removes nothing
		// and the sub-tables use the same template list.
		if("Y".equalsIgnoreCase(genSub) && BeanUtils.isNotEmpty(subTableModelList)){
			List<String> keys = new ArrayList<String>();
			grep(templates, keys);
			
			// 循环生成子表的代码
			for(TableModel subTableModel : subTableModelList){
				subTableModel.getVariables().put("layerTemplate", tableModel.getLayerTemplate());
				genCode(codeDirPath, subTableModel, templates, "N", isBaseModule, formIdentity, cuser);
			}
		}
	}
	
	/**
	 * 校验生成文件位于代码生成路径之内。
	 * 
	 * @param baseDir 代码生成路径
	 * @param fileName 生成文件路径
	 * @throws Exception
	 */
	private void checkWithinDir(String baseDir, String fileName) throws Exception {
		// normalize resolves ".." segments, so "/out/a/../../etc/x" becomes "/etc/x" and fails.
		// Path.startsWith compares whole name elements, so "/out2/x" is not treated as inside
		// "/out". A target equal to the folder itself is rejected too.
		Path base = Paths.get(baseDir).toAbsolutePath().normalize();
		Path target = Paths.get(fileName).toAbsolutePath().normalize();
		if (!target.startsWith(base) || target.equals(base)) {
			throw new Exception("文件路径【" + fileName + "】不在代码生成路径内");
		}
	}
	
	/**
	 * 获取模板参数对应的页面内容
	 * @param tableModel
	 * @param formIdentity form的Identity
	 * @throws Exception
	 */
	private void getJspContent(TableModel tableModel,String formIdentity) throws Exception{
		//参数
		Map<String,Object> params=new HashMap<String,Object>();
		// The strategy bean is found by name from the code-gen form mode key. A main table is
		// passed as code and a sub-table as subCode. If that yields an empty JSON object, the
		// lookup is retried with subCode alone, which is null for a main table.
		String getContent=null;
		String editContent=null;
		String tableName = tableModel.getTableName();
		boolean isSub= tableModel.getSub();
		params.put("tableModel", tableModel);
		formbuilderStrategy = (IFormbuilderStrategy)AppUtil.getBean(FormMode.CODE_GEN.key() + "FormbuilderStrategy");
		
		String code = null;
		String subCode = null;
		if(isSub){
			subCode= tableName;
		} else {
			code = tableName;
		}
		
		String data=formbuilderStrategy.getData(code,subCode,formIdentity);
		if(JsonUtil.isJsonObject(data)){
			if(JsonUtil.isEmpty(JSONObject.fromObject(data))){
				data=formbuilderStrategy.getData(subCode,null,null);
			}
		}
		TableModelBuilder.build(tableModel, JSONObject.fromObject(data));
		//edit
		editContent=formbuilderStrategy.buildFormTemplate(data, params);
		params.put("genView", "formGet");
		getContent=formbuilderStrategy.buildFormTemplate(data,params);
		if(StringUtil.isEmpty(getContent)){
			throw new Exception("表配置【"+tableName +"】转换错误，get页面为空！");
		}
		tableModel.getVariables().put("getContent", getContent);
		if(StringUtil.isEmpty(editContent)){
			throw new Exception("表配置【"+tableName +"】转换错误，edit页面为空！");
		}
		tableModel.getVariables().put("editContent", editContent);
	}
	
	/**
	 * 判断模板是否存在于DOType的子类型为template的key中
	 * 
	 * 注：只判断模板类型为template，未判断模板类型为doType的情况
	 * 
	 * @param keys
	 * @param templateKey
	 * @return
	 */
	private boolean containsTemplate(String keys, String templateKey) {
		// Every listed DoType must exist, since its fields are read without a null check. Only
		// DoTypes with subType "template" count, and the match uses String.contains on the raw
		// comma-separated subKeys text.
		String[] doKeyArr = keys.split(",");
		DoTypePo doTypePo = null;
		
		for (String key : doKeyArr) {
			doTypePo = doTypeRepository.getByDoKey(key);
			// 根据模板类型进行判断
			if ("template".equalsIgnoreCase(doTypePo.getSubType()) && doTypePo.getSubKeys().contains(templateKey)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 过滤特定key模板。<br>
	 * 
	 * @param templates	待过滤的模板集合。
	 * @param keys	待过滤模板的key。
	 */
	private void grep(List<TemplatePo> templates, List<String> keys){
		// Matching templates are removed in place, so the caller's list itself shrinks.
		Iterator<TemplatePo> ite = templates.iterator();
		while(ite.hasNext()){
			TemplatePo po = ite.next();
			if(keys.contains(po.getKey())){
				ite.remove();
			}
		}
	}
	
	/**
	 * 根据DoType获取相应的系统模板。
	 * @param scheme	
	 * @return
	 */
	private List<TemplatePo> getTemplates(SchemePo scheme) {
		// For each DoType key in the scheme, a "doType" entry expands into its child DoTypes'
		// templates and ends the loop at once, so keys after it are not read. Any other entry adds
		// its own templates directly.
		String[] doKeyArr = scheme.getDoType().split(",");
		List<TemplatePo> templates = new ArrayList<TemplatePo>();
		List<TemplatePo> _templates = null;
		DoTypePo doTypePo = null;
		DoTypePo _doTypePo = null;
		for (String key : doKeyArr) {
			doTypePo = doTypeRepository.getByDoKey(key);
			// 根据模板类型进行判断
			if ("doType".equalsIgnoreCase(doTypePo.getSubType())) {
				String[] doTypeArr = doTypePo.getSubKeys().split(",");
				for (String _key : doTypeArr) {
					_doTypePo = doTypeRepository.getByDoKey(_key);
					_templates = templateRepository.findByKeys(_doTypePo.getSubKeys().split(","));
					if(BeanUtils.isNotEmpty(_templates)){
						// Removing the found templates before adding them keeps each one once (by
						// equals) and moves it to the end, in the position of the last group that
						// listed it.
						templates.removeAll(_templates);
						templates.addAll(_templates);
					}
				}
				break;
			} else {
				_templates = templateRepository.findByKeys(doTypePo.getSubKeys().split(","));
				if(BeanUtils.isNotEmpty(_templates)){
					templates.removeAll(_templates);
					templates.addAll(_templates);
				}
			}
		}
		
		return templates;
	}
	
	/**
	 * 全局参数与代码生成页面上的参数，全部作为模板的变量参数，后续通过${}方法获取
	 * 
	 * @param scheme
	 * @return
	 */
	private Map<String, String> getVarMap(SchemePo scheme) {
		// Built-in scheme values go in first, then global variables, then scheme params; later
		// puts overwrite earlier ones. A scheme param named "module" would therefore replace the
		// scheme's module. baseClass is the module with its first letter raised, for example
		// "user" becomes "User".
		Map<String, String> varMap = new HashMap<String, String>();
		varMap.put("sys", scheme.getSys());
		varMap.put("app", scheme.getPlatform());
		varMap.put("module", scheme.getModule());
		varMap.put("baseClass", StringUtil.upperFirst(scheme.getModule()));
		varMap.put("isBaseModule", ("Y".equalsIgnoreCase(scheme.getIsBase()))?"true":"false");
		varMap.put("isGenSub", ("Y".equalsIgnoreCase(scheme.getGenSub()))?"true":"false");
		varMap.put("developer", scheme.getDeveloper());
		varMap.put("email", scheme.getEmail());
		
		// 设置全局参数变量
		List<VariablePo> vars = variableRepository.findByType("global");
		if (BeanUtils.isNotEmpty(vars)) {
			for (VariablePo var : vars) {
				varMap.put(var.getKey(), var.getValue());
			}
		}
		
		// 设置配置参数。
		List<SchemeParamPo> spList = scheme.getSchemeParamPoList();
		if(BeanUtils.isNotEmpty(spList)){
			for(SchemeParamPo sp : spList){
				varMap.put(sp.getKey(), sp.getValue());
			}
		}
		
		return varMap;
	}
}
