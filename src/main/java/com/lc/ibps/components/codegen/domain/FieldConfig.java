/*
 * Prototype-scoped domain object for field configuration records that adds no behaviour of its
 * own. init binds FieldConfigDao as the persistence target, so saving and deleting go through the
 * inherited AbstractDomain methods.
 */
package com.lc.ibps.components.codegen.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.components.codegen.persistence.dao.FieldConfigDao;
import com.lc.ibps.components.codegen.persistence.entity.FieldConfigPo;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * 字段配置domain
 *
 */
@Service
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class FieldConfig extends AbstractDomain<String, FieldConfigPo>{
	
	private FieldConfigDao fieldConfigDao=null;
	
	@Override
    protected void init() {
		fieldConfigDao = AppUtil.getBean(FieldConfigDao.class);
        setDao(fieldConfigDao);
    }
	
}
