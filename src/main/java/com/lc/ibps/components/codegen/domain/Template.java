/*
 * Loads the built-in code-generation templates from the classpath into the template store, and
 * reassigns template types. initTemplate clears the store and calls initTpl, which loads
 * codegen.xml from the classpath root and takes its files element marked isDefault="true". For
 * each file entry, create looks up the template element whose key equals the entry's refTemplate,
 * reads that template file as UTF-8 text, and inserts a TemplatePo flagged as default. updateType
 * sets a type id on the listed templates.
 */
package com.lc.ibps.components.codegen.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.Dom4jUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.components.codegen.persistence.dao.TemplateDao;
import com.lc.ibps.components.codegen.persistence.dao.TemplateQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.TemplatePo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * 多页面模板
 *
 */
@Service
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class Template extends AbstractDomain<String,TemplatePo>{
	/**
	 * Prefix for template file locations, used both to read each file and as the stored path.
	 */
	private static final String PATH="/template/codegen/";
	private static final String CODEGEN_XML_PATH = "/template/codegen/codegen.xml";
	private TemplateDao templateDao=null;
	
	private TemplateQueryDao templateQueryDao=null;
	
	@Override
    protected void init() {
		templateDao = AppUtil.getBean(TemplateDao.class);
		templateQueryDao = AppUtil.getBean(TemplateQueryDao.class);
        setDao(templateDao);
    }
	
	/**
	 * 初始化模板.
	 *
	 * @param creator		当前登录用户Id 
	 */
	public void initTemplate(String creator) throws URISyntaxException, IOException {
		// 清空系统模板
		templateDao.removeAll(); 
		
		// Default templates are always stored under the system tenant id.
		initTpl(creator, AppUtil.getSysTenantId());
	}
	
	public void initTpl(String creator, String tenantId) throws URISyntaxException, IOException {
		// The classpath root is turned into a file-system path, and template files are opened with
		// FileInputStream beneath it.
		String baseUrl = Template.class.getResource("/").toURI().getPath();
		
		Document doc = Dom4jUtil.load(baseUrl + File.separator + CODEGEN_XML_PATH);
		initTemplate(baseUrl, doc, creator, tenantId);
	}
	
	/**
	 * 根据xml文档初始化模板.
	 *
	 * @param doc	Document
	 * @throws IOException 
	 */
	private void initTemplate(String baseUrl,Document doc,String creator, String tenantId) throws IOException{

		Element root = doc.getRootElement();
		Element templates = root.element("templates");
		// The XPath picks the first files element with isDefault='true'; when there is none,
		// loading stops with an IOException before anything is inserted.
		Element files = (Element)root.selectSingleNode("files[@isDefault='true']"); 
		
		if(BeanUtils.isEmpty(files)){
			throw new IOException("没有找到[isDefault=\"true\"]的节点[files]!");	
		}
		List<Element> fileList = files.elements();
		
		for(Element file:fileList){
			create(baseUrl,creator,tenantId,templates,file);
		}
		
	}

	private BufferedReader create(String baseUrl,String creator, String tenantId,Element templates,Element file)throws IOException{
		BufferedReader bufferedReader=null;
		StringBuilder templateContent=new StringBuilder();
		templateContent.setLength(0);
		
		String refTemplate=file.attributeValue("refTemplate");
		String filename=file.attributeValue("filename");
		String dir=file.attributeValue("dir");
		// The sub and override flags default to "true" when the attribute is absent or empty.
		String sub=StringUtil.isEmpty(file.attributeValue("sub"))?"true":file.attributeValue("sub");
		String override=StringUtil.isEmpty(file.attributeValue("override"))?"true":file.attributeValue("override");
		
		// refTemplate must match the key of a template element, because its path attribute is read
		// next.
		Element template=(Element)templates.selectSingleNode("template[@key='"+refTemplate+"']"); //找到模板参照的节点
		String templatePath=template.attributeValue("path");
		
		try {
			InputStreamReader reader=new InputStreamReader(new FileInputStream(baseUrl+PATH+templatePath), "UTF-8");
			bufferedReader=new BufferedReader(reader);
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				// Every line, the last included, ends with "\n", so CRLF files are stored with LF
				// endings.
				templateContent.append(line).append("\n");
			}
		} catch (IOException e) {
			throw e;
		}finally{
			if(BeanUtils.isNotEmpty(bufferedReader)){
				bufferedReader.close();
			}
		}
		
		TemplatePo po=new TemplatePo();
		// Key and name are both set to the refTemplate value.
		po.setKey(refTemplate);
		po.setName(refTemplate);
		po.setFilename(filename);
		po.setDir(dir);
		po.setSub(sub);
		po.setOverride(override);
		po.setPath(PATH+templatePath);
		po.setCreator(creator);
		po.setIsDef("Y");
		po.setCreateTime(new Date());
		
		po.setContent(templateContent.toString());

		po.setTenantId(tenantId);

		templateDao.create(po);
		
		return bufferedReader;
	}

    public void updateType(String typeId, List<String> templateIds) {
		// A null or empty id list does nothing.
		if(BeanUtils.isEmpty(templateIds)){
			return;
		}
		TemplatePo po = null;
		for(String id:templateIds){
			po = templateQueryDao.get(id);
			po.setTypeId(typeId);
			templateDao.update(po);
		}
    }

}
