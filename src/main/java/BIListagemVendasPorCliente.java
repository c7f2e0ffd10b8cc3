/*
 * Builds a sales-by-client report from a native SQL query over issued notes and their items, then
 * reshapes the rows for display. The framework's parameters are loaded into fields by init,
 * checked by isValidData, and read by processData, which runs buildData and then picks one of four
 * reshaping methods. The choice depends on whether notes are shown and whether results are split
 * by date. The query text itself changes with the same flags, so the SQL grouping and the Java
 * regrouping must stay in step. Grand totals of weight, quantity and value go back as extra
 * parameters beside the rows.
 */
import com.touchcomp.basementorexceptions.exceptions.impl.builbusinessintelligence.ExceptionBuildBI;
import com.touchcomp.basementorservice.service.impl.buildbusinessintelligence.bicode.BaseBICode;
import com.touchcomp.basementorservice.service.impl.buildbusinessintelligence.model.DataParamsBI;
import com.touchcomp.basementorservice.service.impl.buildbusinessintelligence.model.DataResultBI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import mentorcore.tools.DateUtil;

import org.hibernate.Query;
import org.olap4j.impl.ArrayMap;

public class BIListagemVendasPorCliente extends BaseBICode {

    // INICIA PARAMETROS DE DEFINICAO
    private Short P_FILTRAR_DATA_EMISSAO;
    /**
     * Each INICIAL/FINAL pair is a pair of inclusive BETWEEN bounds, used only when the matching
     * P_FILTRAR_* flag equals 1.
     */
    private Date P_DATA_EMISSAO_INICIAL;
    private Date P_DATA_EMISSAO_FINAL;
    private Short P_FILTRAR_CLIENTE;
    private Long P_CLIENTE_INICIAL;
    private Long P_CLIENTE_FINAL;
    private Short P_FILTRAR_REPRESENTANTE;
    private Long P_REPRESENTANTE_INICIAL;
    private Long P_REPRESENTANTE_FINAL;
    private Short P_FILTRAR_PRODUTO;
    private Long P_PRODUTO_INICIAL;
    private Long P_PRODUTO_FINAL;
    /**
     * P_EXIBIR_NOTAS and P_QUEBRAR_DATA both change the SQL text and select the reshaping path in
     * processData, so they are never bound as query parameters.
     */
    private Short P_EXIBIR_NOTAS;
    private Short P_QUEBRAR_DATA;
    private Short P_EXIBIR_FLUXO_VENDAS;
    /**
     * 1 orders by client name, 2 by summed value descending, and any other value by client id.
     */
    private Short P_ORDENACAO;
    private Long P_EMPRESA;

    @Override
    public void isValidData(DataParamsBI bi) {
        validDefMsg(P_FILTRAR_DATA_EMISSAO, getDialogMsg("P_FILTRAR_DATA_EMISSAO"));
        validDefMsg(P_DATA_EMISSAO_INICIAL, getDialogMsg("P_DATA_EMISSAO_INICIAL"));
        validDefMsg(P_DATA_EMISSAO_FINAL, getDialogMsg("P_DATA_EMISSAO_FINAL"));
        validDefMsg(P_FILTRAR_CLIENTE, getDialogMsg("P_FILTRAR_CLIENTE"));
        validDefMsg(P_CLIENTE_INICIAL, getDialogMsg("P_CLIENTE_INICIAL"));
        validDefMsg(P_CLIENTE_FINAL, getDialogMsg("P_CLIENTE_FINAL"));
        validDefMsg(P_FILTRAR_REPRESENTANTE, getDialogMsg("P_FILTRAR_REPRESENTANTE"));
        validDefMsg(P_REPRESENTANTE_INICIAL, getDialogMsg("P_REPRESENTANTE_INICIAL"));
        validDefMsg(P_REPRESENTANTE_FINAL, getDialogMsg("P_REPRESENTANTE_FINAL"));
        validDefMsg(P_FILTRAR_PRODUTO, getDialogMsg("P_FILTRAR_PRODUTO"));
        validDefMsg(P_PRODUTO_INICIAL, getDialogMsg("P_PRODUTO_INICIAL"));
        validDefMsg(P_PRODUTO_FINAL, getDialogMsg("P_PRODUTO_FINAL"));
        validDefMsg(P_EXIBIR_NOTAS, getDialogMsg("P_EXIBIR_NOTAS"));
        validDefMsg(P_QUEBRAR_DATA, getDialogMsg("P_QUEBRAR_DATA"));
        validDefMsg(P_EXIBIR_FLUXO_VENDAS, getDialogMsg("P_EXIBIR_FLUXO_VENDAS"));
        validDefMsg(P_ORDENACAO, getDialogMsg("P_ORDENACAO"));
        validDefMsg(P_EMPRESA, getDialogMsg("P_EMPRESA"));
    }

    /**
     * Copies every report parameter into a typed field, and every later method depends on these
     * fields.
     */
    public void init() {
        P_FILTRAR_DATA_EMISSAO = getParamAsShort("P_FILTRAR_DATA_EMISSAO");
        P_DATA_EMISSAO_INICIAL = getParamAsDate("P_DATA_EMISSAO_INICIAL");
        P_DATA_EMISSAO_FINAL = getParamAsDate("P_DATA_EMISSAO_FINAL");
        P_FILTRAR_CLIENTE = getParamAsShort("P_FILTRAR_CLIENTE");
        P_CLIENTE_INICIAL = getParamAsLong("P_CLIENTE_INICIAL");
        P_CLIENTE_FINAL = getParamAsLong("P_CLIENTE_FINAL");
        P_FILTRAR_REPRESENTANTE = getParamAsShort("P_FILTRAR_REPRESENTANTE");
        P_REPRESENTANTE_INICIAL = getParamAsLong("P_REPRESENTANTE_INICIAL");
        P_REPRESENTANTE_FINAL = getParamAsLong("P_REPRESENTANTE_FINAL");
        P_FILTRAR_PRODUTO = getParamAsShort("P_FILTRAR_PRODUTO");
        P_PRODUTO_INICIAL = getParamAsLong("P_PRODUTO_INICIAL");
        P_PRODUTO_FINAL = getParamAsLong("P_PRODUTO_FINAL");
        P_EXIBIR_NOTAS = getParamAsShort("P_EXIBIR_NOTAS");
        P_QUEBRAR_DATA = getParamAsShort("P_QUEBRAR_DATA");
        P_EXIBIR_FLUXO_VENDAS = getParamAsShort("P_EXIBIR_FLUXO_VENDAS");
        P_ORDENACAO = getParamAsShort("P_ORDENACAO");
        P_EMPRESA = getParamAsLong("P_EMPRESA");
    }

    /**
     * Unboxes the Short flags for the comparisons, so both display flags must hold a value here.
     */
    public DataResultBI processData() throws ExceptionBuildBI {
        List<Map> list = buildData();
        List<Map> listRet;
        // Example: notes shown (1) and date split (1) gives per-note rows carrying client-and-date
        // sums, while 0 and 0 gives one row per client.
        if ((P_EXIBIR_NOTAS == 1) && (P_QUEBRAR_DATA == 1)) {
            listRet = atualizarDataAnaliticoData(list);
        } else if ((P_EXIBIR_NOTAS == 1) && (P_QUEBRAR_DATA == 0)) {
            listRet = atualizarDataAnalitico(list);
        } else if ((P_EXIBIR_NOTAS == 0) && (P_QUEBRAR_DATA == 1)) {
            listRet = atualizarDataSinteticoDate(list);
        } else {
            listRet = atualizarDataSintetico(list);
        }

        double pesoGeral = 0;
        double qtdGeral = 0;
        double valorTotalGeral = 0;
        // Sums the raw query rows rather than the reshaped list, so the grand totals are the same
        // whichever path ran.
        for (Map map : list) {
            pesoGeral += ((BigDecimal) map.get("F_PESO_TOTAL")).doubleValue();
            qtdGeral += ((BigDecimal) map.get("F_QUANTIDADE_TOTAL")).doubleValue();
            valorTotalGeral += ((BigDecimal) map.get("F_VALOR_TOTAL")).doubleValue();
        }

        // The totals are doubles placed in the parameter map under these exact keys, including the
        // spelling P_TOTAL_GERAL_VALOR_TOAL, which the report layout has to use as written.
        getParams().getParameters().getParamsOutrosParametros().put("P_TOTAL_GERAL_PESO", pesoGeral);
        getParams().getParameters().getParamsOutrosParametros().put("P_TOTAL_GERAL_QUANTIDADE", qtdGeral);
        getParams().getParameters().getParamsOutrosParametros().put("P_TOTAL_GERAL_VALOR_TOAL", valorTotalGeral);

        // Wraps the chosen rows in a fresh LinkedList for the result.
        return new DataResultBI(new LinkedList<>(listRet));
    }

    /**
     * Binds every named parameter that appears in the SQL, even for filters that are switched off,
     * because each filter clause always names its bounds.
     */
    public List<Map> buildData() {
        // The query text is built from the current field values, so it must be generated after
        // init.
        Query query = querySql(getReportQuery());
        query.setShort("P_FILTRAR_DATA_EMISSAO", P_FILTRAR_DATA_EMISSAO);
        query.setDate("P_DATA_EMISSAO_INICIAL", P_DATA_EMISSAO_INICIAL);
        query.setDate("P_DATA_EMISSAO_FINAL", P_DATA_EMISSAO_FINAL);
        query.setShort("P_FILTRAR_CLIENTE", P_FILTRAR_CLIENTE);
        query.setLong("P_CLIENTE_INICIAL", P_CLIENTE_INICIAL);
        query.setLong("P_CLIENTE_FINAL", P_CLIENTE_FINAL);
        query.setShort("P_FILTRAR_REPRESENTANTE", P_FILTRAR_REPRESENTANTE);
        query.setLong("P_REPRESENTANTE_INICIAL", P_REPRESENTANTE_INICIAL);
        query.setLong("P_REPRESENTANTE_FINAL", P_REPRESENTANTE_FINAL);
        query.setShort("P_FILTRAR_PRODUTO", P_FILTRAR_PRODUTO);
        query.setLong("P_PRODUTO_INICIAL", P_PRODUTO_INICIAL);
        query.setLong("P_PRODUTO_FINAL", P_PRODUTO_FINAL);
        query.setShort("P_EXIBIR_FLUXO_VENDAS", P_EXIBIR_FLUXO_VENDAS);
        query.setLong("P_EMPRESA", P_EMPRESA);
        return toListMap(query);
    }

    /**
     * The SELECT list and the GROUP BY list are built in parallel from the same flag. A column
     * added to one must be added to the other, or the aggregate query will not group correctly.
     */
    private String getReportQuery() {
        String select = " SELECT DISTINCT " +
                "    c.id_cliente                                AS F_ID_CLIENTE, " +
                "    pes.nome                                    AS F_NOME_CLIENTE, " +
                "    comp.cnpj                                   AS F_CNPJ, " +
                "    sum(il.vr_total)                            AS F_VALOR_TOTAL, " +
                "    sum(i.quantidade_total * p.peso_unitario)   AS F_PESO_TOTAL, " +
                "    sum(i.quantidade_total)                     AS F_QUANTIDADE_TOTAL,";
        // With notes shown, the note, series, number, time and transporter columns join the row
        // key, so there is one row per note. Without them there is one row per client and emission
        // date.
        if (P_EXIBIR_NOTAS == 1) {
            select += " n.data_emissao                              AS F_DATA_EMISSAO, " +
                    "    n.id_nota_propria                           AS F_ID_NOTA_PROPRIA, " +
                    "    n.serie                                     AS F_SERIE, " +
                    "    n.numero_nota                               AS F_NUMERO_NOTA, " +
                    "    n.hora_emissao                              AS F_HORA_EMISSAO, " +
                    "    trp.id_trasnportador                        AS F_ID_TRANSPORTADOR, " +
                    "    ptrp.nome                                   AS F_NOME_TRANSPORTADOR";
        } else {
            select += " n.data_emissao                              AS F_DATA_EMISSAO";
        }

        // Every join is INNER, so a note counts only when it has matching rows in all of these
        // tables, including expedicao, pedido and dados_trans_nf_pr. Weight per item is
        // quantidade_total times the product's peso_unitario.
        String FROM = " FROM item_nota_propria              i " +
                "    INNER JOIN item_nota_livro_fiscal   il      ON il.id_item_nota_fiscal_propria=i.id_item_nota_propria " +
                "    INNER JOIN produto                  p       ON p.id_produto=i.id_produto " +
                "    INNER JOIN nota_propria             n       ON i.id_nota_fiscal_propria = n.id_nota_propria " +
                "    INNER JOIN NATUREZA_OPERACAO        nat     ON nat.ID_NATUREZA_OPERACAO = N.ID_NATUREZA_OPERACAO " +
                "    INNER JOIN unidade_fat_cliente      u       ON u.id_unidade_fat_cliente=n.id_unidade_fat_cliente " +
                "    INNER JOIN cliente                  c       ON c.id_cliente=u.id_cliente " +
                "    INNER JOIN pessoa                   pes     ON pes.id_pessoa = c.id_pessoa " +
                "    INNER JOIN complemento              comp    ON comp.id_complemento=pes.id_complemento " +
                "    INNER JOIN modelo_fiscal            m       ON m.id_modelo_fiscal=i.id_modelo_fiscal " +
                "    INNER JOIN expedicao                ex      ON ex.id_expedicao = n.id_expedicao " +
                "    INNER JOIN pedido                   pe      ON pe.id_pedido = ex.id_pedido " +
                "    INNER JOIN dados_trans_nf_pr        tr      ON tr.id_nota_propria = n.id_nota_propria " +
                "    INNER JOIN transportador            trp     ON trp.id_trasnportador = tr.id_transportador " +
                "    INNER JOIN pessoa                   ptrp    ON ptrp.ID_PESSOA = trp.ID_PESSOA";

        // Each filter has the form ":flag <> 1 OR column BETWEEN bounds", so any flag value other
        // than 1 turns that filter off. Only notes of the chosen company with entrada_saida = 1
        // and a situation other than 3, 4 or 10 are kept.
        String WHERE = " WHERE ( :P_FILTRAR_CLIENTE          <> 1 OR c.id_cliente        BETWEEN :P_CLIENTE_INICIAL          AND :P_CLIENTE_FINAL ) " +
                " AND (   :P_FILTRAR_DATA_EMISSAO     <> 1 OR n.data_emissao      BETWEEN :P_DATA_EMISSAO_INICIAL     AND :P_DATA_EMISSAO_FINAL ) " +
                " AND (   :P_FILTRAR_REPRESENTANTE    <> 1 OR pe.id_representante BETWEEN :P_REPRESENTANTE_INICIAL    AND :P_REPRESENTANTE_FINAL) " +
                " AND (   :P_FILTRAR_PRODUTO          <> 1 OR p.id_produto        BETWEEN :P_PRODUTO_INICIAL          AND :P_PRODUTO_FINAL) " +
                " AND  n.id_empresa = :P_EMPRESA " +
                " AND (   n.id_situacao_documento     <> 3 AND n.id_situacao_documento <> 4 AND n.id_situacao_documento <> 10) " +
                " AND nat.entrada_saida = 1 " +
                " AND ( :P_EXIBIR_FLUXO_VENDAS <> 1 OR m.COMPOE_FLUXO_VENDA = 1) " +
                " GROUP BY " +
                "    c.id_cliente, " +
                "    pes.nome, " +
                "    comp.cnpj,";
        // The GROUP BY text ends with "comp.cnpj," so each appended block must begin with a column
        // name and no leading comma.
        if (P_EXIBIR_NOTAS == 1) {
            WHERE += " n.data_emissao, " +
                    "    n.id_nota_propria, " +
                    "    n.serie, " +
                    "    n.numero_nota, " +
                    "    n.hora_emissao, " +
                    "    trp.id_trasnportador, " +
                    "    ptrp.nome";
        } else {
            WHERE += "     n.data_emissao";
        }
        // The ORDER BY clause is built in pieces. Example: date split 1 and ordering 2 give "ORDER
        // BY n.data_emissao, sum(il.vr_total) desc".
        WHERE += " ORDER BY";
        // The trailing comma here relies on one of the three ordering branches below always adding
        // a key.
        if (P_QUEBRAR_DATA == 1) {
            WHERE += " n.data_emissao,";
        }
        // Ordering by value uses the per-row sum, which is per client and date, or per note,
        // rather than a client's overall total.
        if (P_ORDENACAO == 1) {
            WHERE += " pes.nome";
        } else if (P_ORDENACAO == 2) {
            WHERE += " sum(il.vr_total) desc";
        } else {
            WHERE += " c.id_cliente";
        }
        return select + FROM + WHERE;
    }

    /**
     * Collapses the per-date rows into one entry per client, in the order each client first
     * appears in the query result. The entry carries the summed weight, quantity and value as
     * doubles.
     */
    private List<Map> atualizarDataSintetico(List<Map> list) {
        List<Map> listCliente = new ArrayList();
        // Keeps a row only if its client id is not already in listCliente. The id must come back
        // from the query as an Integer, since the cast relies on that.
        for (Map map : list) {
            Boolean validar = true;
            for (Map outroMap : listCliente) {
                if (((Integer) map.get("F_ID_CLIENTE")).intValue() == ((Integer) outroMap.get("F_ID_CLIENTE")).intValue()) {
                    validar = false;
                }
            }
            if (validar) {
                Map mapClientes = new ArrayMap();
                mapClientes.put("F_ID_CLIENTE", map.get("F_ID_CLIENTE"));
                mapClientes.put("F_NOME_CLIENTE", map.get("F_NOME_CLIENTE"));
                mapClientes.put("F_CNPJ", map.get("F_CNPJ"));
                // Only the first row's date is kept for a client, so with several dates the copied
                // date is the earliest in query order.
                if (P_QUEBRAR_DATA == 1) {
                    mapClientes.put("F_DATA_EMISSAO", map.get("F_DATA_EMISSAO"));
                }
                listCliente.add(mapClientes);
            }
        }
        // A second pass over every raw row adds up each client's figures. Example: client 5 with
        // rows of value 100 and 40 gets F_SUM_VALOR_TOTAL 140.0.
        for (Map map : listCliente) {
            double sumPeso = 0;
            double sumQtd = 0;
            double sumVlr = 0;
            for (Map mapNotas : list) {
                if (((Integer) map.get("F_ID_CLIENTE")).intValue() == ((Integer) mapNotas.get("F_ID_CLIENTE")).intValue()) {
                    sumPeso += ((BigDecimal) mapNotas.get("F_PESO_TOTAL")).doubleValue();
                    sumQtd += ((BigDecimal) mapNotas.get("F_QUANTIDADE_TOTAL")).doubleValue();
                    sumVlr += ((BigDecimal) mapNotas.get("F_VALOR_TOTAL")).doubleValue();
                }
            }
            map.put("F_SUM_PESO_TOTAL", sumPeso);
            map.put("F_SUM_QUANTIDADE_TOTAL", sumQtd);
            map.put("F_SUM_VALOR_TOTAL", sumVlr);
        }
        // The query sorted per-date sums, so ordering by value ranks the clients again by their totals.
        if (P_ORDENACAO == 2) {
            listCliente.sort((a, b) -> Double.compare((Double) b.get("F_SUM_VALOR_TOTAL"), (Double) a.get("F_SUM_VALOR_TOTAL")));
        }
        return listCliente;
    }

    /**
     * Produces one entry per client and emission date, in first-appearance order. It relies on the
     * query's date-first ordering to group the dates together.
     */
    private List<Map> atualizarDataSinteticoDate(List<Map> list) {
        List<Map> listCliente = new ArrayList();
        for (Map map : list) {
            Boolean validar = true;
            for (Map outroMap : listCliente) {
                // A row is a duplicate only when DateUtil.compareDate treats both dates as
                // matching and the client ids are also equal.
                if (DateUtil.compareDate((Date) map.get("F_DATA_EMISSAO"), (Date) outroMap.get("F_DATA_EMISSAO"))) {
                    if (((Integer) map.get("F_ID_CLIENTE")).intValue() == ((Integer) outroMap.get("F_ID_CLIENTE")).intValue()) {
                        validar = false;
                    }
                }
            }
            if (validar) {
                Map mapClientes = new ArrayMap();
                mapClientes.put("F_ID_CLIENTE", map.get("F_ID_CLIENTE"));
                mapClientes.put("F_NOME_CLIENTE", map.get("F_NOME_CLIENTE"));
                mapClientes.put("F_CNPJ", map.get("F_CNPJ"));
                // The date must be copied, because the summing pass below matches rows by
                // F_DATA_EMISSAO as well as by client.
                if (P_QUEBRAR_DATA == 1) {
                    mapClientes.put("F_DATA_EMISSAO", map.get("F_DATA_EMISSAO"));
                }
                listCliente.add(mapClientes);
            }
        }
        // Each entry sums only the raw rows with the same client and date. Example: client 5 with
        // 30 and 20 on one day and 40 on another gives two entries, one with 50.0 and one with
        // 40.0.
        for (Map map : listCliente) {
            double sumPeso = 0;
            double sumQtd = 0;
            double sumVlr = 0;
            for (Map mapNotas : list) {
                if (DateUtil.compareDate((Date) map.get("F_DATA_EMISSAO"), (Date) mapNotas.get("F_DATA_EMISSAO"))) {
                    if (((Integer) map.get("F_ID_CLIENTE")).intValue() == ((Integer) mapNotas.get("F_ID_CLIENTE")).intValue()) {
                        sumPeso += ((BigDecimal) mapNotas.get("F_PESO_TOTAL")).doubleValue();
                        sumQtd += ((BigDecimal) mapNotas.get("F_QUANTIDADE_TOTAL")).doubleValue();
                        sumVlr += ((BigDecimal) mapNotas.get("F_VALOR_TOTAL")).doubleValue();
                    }
                }
            }
            map.put("F_SUM_PESO_TOTAL", sumPeso);
            map.put("F_SUM_QUANTIDADE_TOTAL", sumQtd);
            map.put("F_SUM_VALOR_TOTAL", sumVlr);
        }
        return listCliente;
    }

    /**
     * Keeps every note row and adds to each one the totals of its client on that emission date.
     * The same sum appears on every note of the group, so a layout can show it as a subtotal.
     */
    private List<Map> atualizarDataAnaliticoData(List<Map> list) {
        List<Map> listNotas = new ArrayList<>();
        // addAll copies only the references, so the maps in listNotas are the same objects as in
        // list, and the puts below also change the rows that processData later totals.
        listNotas.addAll(list);
        // Scans the whole list for each row, so the work grows with the square of the row count.
        for (Map mapNotas : listNotas) {
            double sumPeso = 0;
            double sumQtd = 0;
            double sumValorTotal = 0;
            for (Map map : list) {
                if (DateUtil.compareDate((Date) mapNotas.get("F_DATA_EMISSAO"), (Date) map.get("F_DATA_EMISSAO"))) {
                    if (((Integer) mapNotas.get("F_ID_CLIENTE")).intValue() == ((Integer) map.get("F_ID_CLIENTE")).intValue()) {
                        sumPeso += ((BigDecimal) map.get("F_PESO_TOTAL")).doubleValue();
                        sumQtd += ((BigDecimal) map.get("F_QUANTIDADE_TOTAL")).doubleValue();
                        sumValorTotal += ((BigDecimal) map.get("F_VALOR_TOTAL")).doubleValue();
                    }
                }
            }
            // Example: two notes for client 7 on the same day, valued 100 and 50, both get
            // F_SUM_VALOR_TOTAL 150.0.
            mapNotas.put("F_SUM_PESO_TOTAL", sumPeso);
            mapNotas.put("F_SUM_QUANTIDADE_TOTAL", sumQtd);
            mapNotas.put("F_SUM_VALOR_TOTAL", sumValorTotal);
        }
        return listNotas;
    }

    /**
     * Like the date-split version, but each note row gets its client's totals over the whole
     * period, whatever the date.
     */
    private List<Map> atualizarDataAnalitico(List<Map> list) {
        List<Map> listNotas = new ArrayList<>();
        listNotas.addAll(list);
        for (Map mapNotas : listNotas) {
            double sumPeso = 0;
            double sumQtd = 0;
            double sumValorTotal = 0;
            for (Map map : list) {
                // Only the client id is compared here. Example: notes of 100 on one day and 50 on
                // another for client 7 each get F_SUM_VALOR_TOTAL 150.0.
                if (((Integer) mapNotas.get("F_ID_CLIENTE")).intValue() == ((Integer) map.get("F_ID_CLIENTE")).intValue()) {
                    sumPeso += ((BigDecimal) map.get("F_PESO_TOTAL")).doubleValue();
                    sumQtd += ((BigDecimal) map.get("F_QUANTIDADE_TOTAL")).doubleValue();
                    sumValorTotal += ((BigDecimal) map.get("F_VALOR_TOTAL")).doubleValue();
                }
            }
            mapNotas.put("F_SUM_PESO_TOTAL", sumPeso);
            mapNotas.put("F_SUM_QUANTIDADE_TOTAL", sumQtd);
            mapNotas.put("F_SUM_VALOR_TOTAL", sumValorTotal);
        }
        return listNotas;
    }

}
