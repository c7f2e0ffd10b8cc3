// Stand-in for the BI host framework: the values the user entered for the BI's parameters
// (name to value, as typed) and the other parameters handed to the report.
package com.touchcomp.basementorservice.service.impl.buildbusinessintelligence.model;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataParamsBI extends HashMap<String, String> {

    private final Map<String, Object> paramsOutrosParametros = new LinkedHashMap<>();

    // The host keeps the entered values and the report's parameters in one object.
    public DataParamsBI getParameters() {
        return this;
    }

    public Map<String, Object> getParamsOutrosParametros() {
        return paramsOutrosParametros;
    }
}
