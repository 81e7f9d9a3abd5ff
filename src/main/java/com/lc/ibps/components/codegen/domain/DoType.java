/*
 * Prototype-scoped domain object for DoTypePo records. init binds DoTypeDao as the persistence
 * target. save first asks the DAO to cancel the existing default when the record being saved is
 * flagged as default, then delegates to the base save.
 */
package com.lc.ibps.components.codegen.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.components.codegen.persistence.dao.DoTypeDao;
import com.lc.ibps.components.codegen.persistence.entity.DoTypePo;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class DoType extends AbstractDomain<String, DoTypePo> {

	private DoTypeDao doTypeDao=null;

	@Override
    protected void init() {
		doTypeDao = AppUtil.getBean(DoTypeDao.class);
        setDao(doTypeDao);
    }

	@Override
	public void save() {
		cancelDef();
		super.save();
	}

	/**
     * 取消默认
     *
     */
	private void cancelDef() {
		DoTypePo po = this.getData();
		// Only the exact string "true" triggers this; "Y" or "TRUE" leaves existing defaults
		// alone.
		if("true".equals(po.getIsDef())) {
			doTypeDao.cancelDef();
		}
	}

}
