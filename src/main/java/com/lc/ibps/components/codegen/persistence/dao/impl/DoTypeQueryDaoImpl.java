/*
 * Serves DoTypePo reads. It pairs with DoTypeDaoImpl under the same namespace and adds two
 * lookups: by do key, and by type id together with subType. Each method only names a statement and
 * passes its arguments through.
 */
package com.lc.ibps.components.codegen.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.components.codegen.persistence.dao.DoTypeQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.DoTypePo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 变量对象对应的Dao接口
 */
@Repository
public class DoTypeQueryDaoImpl extends MyBatisQueryDaoImpl<String, DoTypePo> implements DoTypeQueryDao {

	/**
	 * Must stay equal to DoTypeDaoImpl's namespace, since both return DoTypePo's class name.
	 */
	@Override
	public String getNamespace() {
		return DoTypePo.class.getName();
	}

	@Override
	public DoTypePo getByDoKey(String doKey) {
		// The cast is unchecked until run time; a statement mapped to another result type would
		// throw ClassCastException here.
		return (DoTypePo) this.getByKey("getByDoKey", doKey);
	}

	@Override
	public List<DoTypePo> findByTypeID(String id, String subType) {
		// The statement key and the names typeId and subType are plain strings the compiler cannot
		// check against the mapping; keep them in step with it.
		return this.findByKey("findByTypeID", b().a("typeId", id).a("subType", subType).p());
	}
}
