// Stand-in for the platform's base framework: a domain object that keeps one entity and saves it through its DAO.
package com.lc.ibps.base.framework.domain;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.InitializingBean;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IDao;

public abstract class AbstractDomain<PK extends Serializable, P> implements InitializingBean {

	private IDao<PK, P> dao;

	private P data;

	protected abstract void init();

	@Override
	public void afterPropertiesSet() {
		init();
	}

	protected void setDao(IDao<PK, P> dao) {
		this.dao = dao;
	}

	public P getData() {
		return data;
	}

	public void setData(P data) {
		this.data = data;
	}

	@SuppressWarnings("unchecked")
	public PK getId() {
		return (PK) new BeanWrapperImpl(data).getPropertyValue("id");
	}

	/** Creates the entity with a new id when it has none, else updates it. */
	public void save() {
		if (BeanUtils.isEmpty(getId())) {
			dao.create(data);
		} else {
			dao.update(data);
		}
	}

	public void deleteByIds(PK[] ids) {
		for (PK id : ids) {
			dao.deleteById(id);
		}
	}

	public IdGenerator getIdGenerator() {
		return new IdGenerator();
	}

	/** Gives ids that are unique in this process, growing with time. */
	public static class IdGenerator {
		private static final AtomicLong LAST = new AtomicLong(System.currentTimeMillis() * 1000);

		public String getId() {
			return String.valueOf(LAST.incrementAndGet());
		}
	}
}
