// Stand-in for the platform's base framework: the writing DAO on a MyBatis session; statements live in the namespace.
package com.lc.ibps.base.db.ddd.dao;

import java.io.Serializable;

import javax.annotation.Resource;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.BeanWrapperImpl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;

public abstract class MyBatisDaoImpl<PK extends Serializable, P> implements IDao<PK, P> {

	@Resource
	protected SqlSessionTemplate sqlSessionTemplate;

	public abstract String getNamespace();

	@Override
	public void create(P po) {
		BeanWrapperImpl bean = new BeanWrapperImpl(po);
		if (BeanUtils.isEmpty(bean.getPropertyValue("id"))) {
			bean.setPropertyValue("id", new AbstractDomain.IdGenerator().getId());
		}
		sqlSessionTemplate.insert(getNamespace() + ".create", po);
	}

	@Override
	public void update(P po) {
		sqlSessionTemplate.update(getNamespace() + ".update", po);
	}

	@Override
	public void deleteById(PK id) {
		sqlSessionTemplate.delete(getNamespace() + ".remove", id);
	}

	protected void updateByKey(String key, Object param) {
		sqlSessionTemplate.update(getNamespace() + "." + key, param);
	}

	protected void deleteByKey(String key, Object param) {
		sqlSessionTemplate.delete(getNamespace() + "." + key, param);
	}
}
