/*
 * Saves a table configuration together with its field configurations, and deletes both together.
 * init fetches both DAOs but binds only the table DAO to the base domain, so field rows are
 * written directly through fieldConfigDao. Each saveCascade uppercases the first letter of the
 * class name, saves the table row, optionally clears its old fields, then inserts every field row
 * linked by parent id. The Map overload also copies nullability and default value from live column
 * metadata.
 */
package com.lc.ibps.components.codegen.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.components.codegen.persistence.dao.FieldConfigDao;
import com.lc.ibps.components.codegen.persistence.dao.TableConfigDao;
import com.lc.ibps.components.codegen.persistence.entity.FieldConfigPo;
import com.lc.ibps.components.codegen.persistence.entity.TableConfigPo;

import java.util.Map;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * 表配置
 *
 */
@Service
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class TableConfig extends AbstractDomain<String, TableConfigPo> {

    private TableConfigDao tableConfigDao = null;

    private FieldConfigDao fieldConfigDao = null;

    @Override
    protected void init() {
        tableConfigDao = AppUtil.getBean(TableConfigDao.class);
        fieldConfigDao = AppUtil.getBean(FieldConfigDao.class);
        setDao(tableConfigDao);
    }

    @Deprecated
    public void saveCascade() {
        this.getData().setClassName(StringUtil.upperFirst(this.getData().getClassName()));
        // The table row is saved before its fields so that getId returns the id used as each
        // field's parentId.
        save();
        // When delBeforeSave is false, the old field rows are kept and the new ones are inserted
        // alongside them.
        if (this.getData().isDelBeforeSave()) {
            fieldConfigDao.deleteByMainId(this.getId());
        }
        for (FieldConfigPo fieldConfigPo : this.getData().getFieldConfigPoList()) {
            fieldConfigPo.setParentId(this.getId());
            // An id is generated only when the field has none, so ids supplied by the caller are
            // kept.
            if (StringUtil.isEmpty(fieldConfigPo.getId())) {
                fieldConfigPo.setId(this.getIdGenerator().getId());
            }
            fieldConfigDao.create(fieldConfigPo);
        }
    }

    public void saveCascade(Map<String, Column> columnMap) {
        this.getData().setClassName(StringUtil.upperFirst(this.getData().getClassName()));
        save();
        if (this.getData().isDelBeforeSave()) {
            fieldConfigDao.deleteByMainId(this.getId());
        }
        for (FieldConfigPo fieldConfigPo : this.getData().getFieldConfigPoList()) {
            fieldConfigPo.setParentId(this.getId());
            if (StringUtil.isEmpty(fieldConfigPo.getId())) {
                fieldConfigPo.setId(this.getIdGenerator().getId());
            }
            // The lookup is keyed by the field's column name; fields missing from the map keep
            // their configured isNull and default value.
            Column column = columnMap.get(fieldConfigPo.getField());
            if (BeanUtils.isNotEmpty(column)) {
                fieldConfigPo.setIsNull(column.getIsNull());
                fieldConfigPo.setDefaultValue(column.getDefaultValue());
            }
            fieldConfigDao.create(fieldConfigPo);
        }
    }

    public void deleteByIdsCascade(String[] ids) {
        // Field rows are removed for every id before the table rows themselves are deleted.
        for (String id : ids) {
            fieldConfigDao.deleteByMainId(id);
        }
        this.deleteByIds(ids);
    }

}
