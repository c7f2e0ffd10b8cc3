// Stand-in for the BI host framework: the result rows of a BI code, read by the host.
package com.touchcomp.basementorservice.service.impl.buildbusinessintelligence.model;

import java.util.List;
import java.util.Map;

public class DataResultBI {

    private final List<Map> dados;

    public DataResultBI(List<Map> dados) {
        this.dados = dados;
    }

    public List<Map> getDados() {
        return dados;
    }
}
