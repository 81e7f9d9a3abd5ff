/*
 * Manages code-generator variables. delete checks every requested variable before deleting any and
 * refuses the whole batch if one is marked not deletable. refresh copies the default and private
 * variables returned for "N" into the given user's own set, skipping any key the user already has.
 */
package com.lc.ibps.components.codegen.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.components.codegen.persistence.dao.VariableDao;
import com.lc.ibps.components.codegen.persistence.entity.VariablePo;
import com.lc.ibps.components.codegen.repository.VariableRepository;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * 变量
 *
 */
@Service
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class Variable extends AbstractDomain<String,VariablePo>{
	private VariableDao variableDao=null;
	
	private VariableRepository variableRepository=null;
	
	@Override
    protected void init() {
		variableDao = AppUtil.getBean(VariableDao.class);
		variableRepository = AppUtil.getBean(VariableRepository.class);
        setDao(variableDao);
    }
	
	public void delete(String[] _ids) throws Exception {
		StringBuilder errorMessage = new StringBuilder();
		// For example, with ids a and b where b has key x and deletable "N", the exception reads
		// "变量【x】不可删除！" and a is not deleted either. Ids with no stored record pass the check.
		for (String id : _ids) {
			VariablePo po = variableRepository.get(id);
			if (BeanUtils.isNotEmpty(po) && "N".equalsIgnoreCase(po.getDeletable())) {
				errorMessage.append(po.getKey()).append(",");
			}
		}
		if (errorMessage.length() > 0) {
			// Drops the trailing comma left by the loop.
			errorMessage.setLength(errorMessage.length() - 1);
			throw new Exception("变量【" + errorMessage.toString() + "】不可删除！");
		}
		this.deleteByIds(_ids);
	}
	
	public void refresh(String cuser) {
		List<VariablePo> list = null;
		list = variableRepository.findByType("default", "N");
		refresh(cuser, list);
		list = variableRepository.findByType("private", "N");
		refresh(cuser, list);
	}
	
	private void refresh(String cuser, List<VariablePo> list) {
		if (BeanUtils.isNotEmpty(list)) {
			for (VariablePo po : list) {
				// 查此key的变量是否存在
				if (!variableRepository.existKey(null, po.getKey(), po.getType(), cuser)) {
					po.setId(null);
					po.setDeletable("Y");
					po.setDataType("add");
					po.setCreator(cuser);
					po.setCreateTime(new Date());
					variableDao.create(po);
				}
				
			}
		}
	}
}
