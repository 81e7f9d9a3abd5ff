// Stand-in for the platform's base framework: the reading DAO on a MyBatis session; statements live in the namespace.
package com.lc.ibps.base.db.ddd.dao;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.mybatis.spring.SqlSessionTemplate;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

public abstract class MyBatisQueryDaoImpl<PK extends Serializable, P> implements IQueryDao<PK, P> {

	@Resource
	protected SqlSessionTemplate sqlSessionTemplate;

	public abstract String getNamespace();

	@Override
	public P get(PK id) {
		return sqlSessionTemplate.selectOne(getNamespace() + ".get", id);
	}

	@Override
	public Integer countAll() {
		return sqlSessionTemplate.selectOne(getNamespace() + ".countAll");
	}

	protected Object getByKey(String key, Object param) {
		return sqlSessionTemplate.selectOne(getNamespace() + "." + key, param);
	}

	protected List<P> findByKey(String key, Object param) {
		return sqlSessionTemplate.selectList(getNamespace() + "." + key, param);
	}

	protected List<P> queryByQueryFilter(String key, QueryFilter filter) {
		return findByKey(key, filter.getParams());
	}

	/** Starts a parameter map: b().a(name, value).p(). */
	protected Params b() {
		return new Params();
	}

	protected static class Params {
		private final Map<String, Object> map = new HashMap<String, Object>();

		public Params a(String name, Object value) {
			map.put(name, value);
			return this;
		}

		public Map<String, Object> p() {
			return map;
		}
	}
}
