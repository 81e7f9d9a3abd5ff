// Stand-in for the platform's base framework: the writing DAO.
package com.lc.ibps.base.framework.persistence.dao;

import java.io.Serializable;

public interface IDao<PK extends Serializable, P> {

	/** Inserts the entity, giving it a new id when it has none. */
	void create(P po);

	void update(P po);

	void deleteById(PK id);
}
