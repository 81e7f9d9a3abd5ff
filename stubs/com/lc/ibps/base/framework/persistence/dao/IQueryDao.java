// Stand-in for the platform's base framework: the reading DAO.
package com.lc.ibps.base.framework.persistence.dao;

import java.io.Serializable;

public interface IQueryDao<PK extends Serializable, P> {

	P get(PK id);

	Integer countAll();
}
