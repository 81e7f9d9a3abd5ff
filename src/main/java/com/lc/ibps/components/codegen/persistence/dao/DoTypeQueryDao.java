/*
 * Declares the read lookups for DoTypePo beyond those inherited from IQueryDao; DoTypeQueryDaoImpl
 * answers each one from a named statement.
 */
package com.lc.ibps.components.codegen.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.components.codegen.persistence.entity.DoTypePo;

import java.util.List;

/**
 * 变量对象对应的Dao接口
 */
public interface DoTypeQueryDao extends IQueryDao<String, DoTypePo> {

	/**
	 * 通过key获取类型
	 * @param doKey
	 * @return
	 */
	DoTypePo getByDoKey(String doKey);


	/**
	 * Returns the types matching both a type id and a subType; the implementation passes the id
	 * under the name typeId.
	 */
	List<DoTypePo> findByTypeID(String id, String subType);
}
