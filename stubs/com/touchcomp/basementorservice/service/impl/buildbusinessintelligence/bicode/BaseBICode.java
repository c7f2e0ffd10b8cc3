// Stand-in for the BI host framework: the base of every BI code. The host calls executar with the
// entered parameters and an open Hibernate session.
package com.touchcomp.basementorservice.service.impl.buildbusinessintelligence.bicode;

import com.touchcomp.basementorexceptions.exceptions.impl.builbusinessintelligence.ExceptionBuildBI;
import com.touchcomp.basementorservice.service.impl.buildbusinessintelligence.model.DataParamsBI;
import com.touchcomp.basementorservice.service.impl.buildbusinessintelligence.model.DataResultBI;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.function.Function;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public abstract class BaseBICode {

    private DataParamsBI params;
    private Session session;

    public DataResultBI executar(DataParamsBI params, Session session) throws ExceptionBuildBI {
        this.params = params;
        this.session = session;
        init();
        isValidData(params);
        return processData();
    }

    public abstract void init();

    public abstract void isValidData(DataParamsBI params);

    public abstract DataResultBI processData() throws ExceptionBuildBI;

    public DataParamsBI getParams() {
        return params;
    }

    // The entered value converted, or null when it is absent or blank.
    private <T> T getParam(String name, Function<String, T> conversor) {
        String value = params.get(name);
        return value == null || value.isBlank() ? null : conversor.apply(value.trim());
    }

    public Short getParamAsShort(String name) {
        return getParam(name, Short::valueOf);
    }

    public Long getParamAsLong(String name) {
        return getParam(name, Long::valueOf);
    }

    // Dates are entered as yyyy-MM-dd.
    public Date getParamAsDate(String name) {
        return getParam(name, java.sql.Date::valueOf);
    }

    public void validDefMsg(Object value, String msg) {
        if (value == null) {
            throw new IllegalArgumentException(msg);
        }
    }

    // Dialog messages come from the resource bundle named after the BI code class.
    public String getDialogMsg(String key) {
        return ResourceBundle.getBundle(getClass().getSimpleName()).getString(key);
    }

    public Query querySql(String sql) {
        return session.createSQLQuery(sql);
    }

    // PostgreSQL folds unquoted aliases to lower case; the BI code reads them in upper case.
    public List<Map> toListMap(Query query) {
        List<Map> rows = new ArrayList<>();
        for (Object row : query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP).list()) {
            Map<String, Object> map = new LinkedHashMap<>();
            ((Map<String, Object>) row).forEach((alias, value) -> map.put(alias.toUpperCase(), value));
            rows.add(map);
        }
        return rows;
    }
}
