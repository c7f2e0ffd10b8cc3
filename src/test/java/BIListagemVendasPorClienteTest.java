/*
 * Loads schema.sql and a fixed set of clients, products and eleven notes through one Hibernate
 * session, then runs BIListagemVendasPorCliente with PADRAO's defaults plus each test's NAME=VALUE
 * overrides. Tests read chosen columns of the result rows as space-joined strings, or the general
 * totals the run leaves in the parameters. All tests share the static session that carregarBanco
 * opens and commits and fechar closes.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.touchcomp.basementorservice.service.impl.buildbusinessintelligence.model.DataParamsBI;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BIListagemVendasPorClienteTest {

    /**
     * Every filter is off, the sales-flow flag on and company 1 chosen, so notes 1 to 5 count; an
     * override such as P_FILTRAR_CLIENTE=1 switches on a filter whose range is set here, clients 2
     * to 3.
     */
    private static final String PADRAO = "P_FILTRAR_DATA_EMISSAO=0 P_DATA_EMISSAO_INICIAL=2026-01-10 "
            + "P_DATA_EMISSAO_FINAL=2026-01-11 P_FILTRAR_CLIENTE=0 P_CLIENTE_INICIAL=2 P_CLIENTE_FINAL=3 "
            + "P_FILTRAR_REPRESENTANTE=0 P_REPRESENTANTE_INICIAL=1 P_REPRESENTANTE_FINAL=2 P_FILTRAR_PRODUTO=0 "
            + "P_PRODUTO_INICIAL=2 P_PRODUTO_FINAL=2 P_EXIBIR_NOTAS=0 P_QUEBRAR_DATA=0 P_EXIBIR_FLUXO_VENDAS=1 "
            + "P_ORDENACAO=3 P_EMPRESA=1 ";

    private static SessionFactory factory;
    private static Session session;

    @BeforeAll
    static void carregarBanco() throws Exception {
        String schema = new String(BIListagemVendasPorClienteTest.class.getResourceAsStream("/schema.sql")
                .readAllBytes(), StandardCharsets.UTF_8);
        factory = new Configuration().buildSessionFactory();
        session = factory.openSession();
        session.beginTransaction();
        session.doWork(c -> {
            c.createStatement().execute(schema);
            inserir(c, "complemento", 2, 1, "111", 2, "222", 3, "333");
            // With three columns a row, these twelve values make four rows, e.g. (1, Beta, 1).
            inserir(c, "pessoa", 3, 1, "Beta", 1, 2, "Alfa", 2, 3, "Gama", 3, 4, "Transportes", 3);
            inserir(c, "cliente", 2, 1, 1, 2, 2, 3, 3);
            inserir(c, "unidade_fat_cliente", 2, 1, 1, 2, 2, 3, 3);
            inserir(c, "natureza_operacao", 2, 1, 1, 2, 0);
            inserir(c, "modelo_fiscal", 2, 1, 1, 2, 0);
            // The expected weights treat the second column as weight per unit: note 3 has 3 units
            // of product 2, giving 1.5.
            inserir(c, "produto", 2, 1, 2, 2, new BigDecimal("0.5"));
            inserir(c, "pedido", 2, 1, 1, 2, 2, 3, 3);
            inserir(c, "expedicao", 2, 1, 1, 2, 2, 3, 3);
            inserir(c, "transportador", 2, 1, 4);
            // note and client, day of January 2026, order (= representative), company, situation, nature,
            // product, quantity, fiscal model, value
            int[][] notas = {
                {1, 1, 10, 1, 1, 1, 1, 1, 1, 1, 10}, {2, 1, 10, 1, 1, 1, 1, 1, 2, 1, 5},
                {3, 1, 11, 1, 1, 1, 1, 2, 3, 1, 3}, {4, 2, 10, 2, 1, 1, 1, 1, 1, 1, 100},
                {5, 3, 9, 3, 1, 1, 1, 1, 4, 1, 50}, {6, 2, 10, 2, 1, 3, 1, 1, 1, 1, 1},
                {7, 2, 10, 2, 1, 4, 1, 1, 1, 1, 1}, {8, 2, 10, 2, 1, 10, 1, 1, 1, 1, 1},
                {9, 2, 10, 2, 1, 1, 2, 1, 1, 1, 1}, {10, 2, 10, 2, 2, 1, 1, 1, 1, 1, 1},
                {11, 1, 12, 1, 1, 1, 1, 1, 1, 2, 40}};
            for (int[] n : notas) {
                // The column order of nota_propria differs from the row array's, so the indices
                // are picked one by one.
                inserir(c, "nota_propria", 10, n[0], n[6], n[1], n[3], n[4], n[5], LocalDate.of(2026, 1, n[2]),
                        LocalTime.NOON, "1", n[0]);
                inserir(c, "dados_trans_nf_pr", 2, n[0], 1);
                inserir(c, "item_nota_propria", 5, n[0], n[0], n[7], n[9], n[8]);
                inserir(c, "item_nota_livro_fiscal", 2, n[0], n[10]);
            }
        });
        // The seed is committed before any test runs its query on the same session.
        session.getTransaction().commit();
    }

    @AfterAll
    static void fechar() {
        // The session is closed before the factory that created it.
        session.close();
        factory.close();
    }

    /**
     * Values are taken in groups of colunas, one statement run per full group; for example, 6
     * values with colunas 2 insert 3 rows.
     */
    private static void inserir(Connection c, String tabela, int colunas, Object... valores) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement("INSERT INTO " + tabela + " VALUES (?"
                + ",?".repeat(colunas - 1) + ")")) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i % colunas + 1, valores[i]);
                // Values left after the last full group are never executed.
                if (i % colunas == colunas - 1) {
                    ps.executeUpdate();
                }
            }
        }
    }

    // The default parameters, overridden by NAME=VALUE pairs.
    private static DataParamsBI parametros(String pares) {
        // PADRAO ends with a space so the first override is its own token, and lerParametros puts
        // pairs in order, so an override replaces the default; an empty pares adds only a trailing
        // empty token, which split drops.
        return ExemploBI.lerParametros((PADRAO + pares).split(" "));
    }

    private static List<Map> executar(DataParamsBI params) throws Exception {
        return new BIListagemVendasPorCliente().executar(params, session).getDados();
    }

    /**
     * A missing key becomes the text null rather than failing.
     */
    private static List<String> linhas(String pares, String... chaves) throws Exception {
        return executar(parametros(pares)).stream()
                .map(linha -> Arrays.stream(chaves).map(chave -> String.valueOf(linha.get(chave)))
                        .collect(Collectors.joining(" ")))
                .collect(Collectors.toList());
    }

    private static List<String> notas(String pares) throws Exception {
        // Sorting compares strings, so note 11 sorts between 1 and 2.
        return linhas("P_EXIBIR_NOTAS=1 " + pares, "F_ID_NOTA_PROPRIA").stream().sorted().collect(Collectors.toList());
    }

    @Test
    void recusaParametroAusente() {
        // The empty value replaces the default company, the blank value reads as null and the
        // missing-company check throws.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> executar(parametros("P_EMPRESA=")));
        assertEquals("Informe a empresa.", e.getMessage());
    }

    @Test
    void notasPorData() throws Exception {
        // With notes shown and dates split, each note carries its client-and-day totals: notes 1
        // and 2 share client 1 on day 10, so both show 10+5=15.0, 1+2=3.0 units and 6.0 weight.
        assertEquals(Set.of("1 15.0 3.0 6.0", "2 15.0 3.0 6.0", "3 3.0 3.0 1.5", "4 100.0 1.0 2.0", "5 50.0 4.0 8.0"),
                Set.copyOf(linhas("P_EXIBIR_NOTAS=1 P_QUEBRAR_DATA=1", "F_ID_NOTA_PROPRIA", "F_SUM_VALOR_TOTAL",
                        "F_SUM_QUANTIDADE_TOTAL", "F_SUM_PESO_TOTAL")));
    }

    @Test
    void notas() throws Exception {
        // Without the date split, notes 1 to 3 all carry client 1's totals, 18.0, 6.0 and 7.5.
        assertEquals(Set.of("1 18.0 6.0 7.5", "2 18.0 6.0 7.5", "3 18.0 6.0 7.5", "4 100.0 1.0 2.0", "5 50.0 4.0 8.0"),
                Set.copyOf(linhas("P_EXIBIR_NOTAS=1", "F_ID_NOTA_PROPRIA", "F_SUM_VALOR_TOTAL",
                        "F_SUM_QUANTIDADE_TOTAL", "F_SUM_PESO_TOTAL")));
    }

    @Test
    void clientesPorData() throws Exception {
        // Rows come ordered by date, then by client.
        assertEquals(List.of("2026-01-09 3 50.0 4.0 8.0", "2026-01-10 1 15.0 3.0 6.0", "2026-01-10 2 100.0 1.0 2.0",
                "2026-01-11 1 3.0 3.0 1.5"), linhas("P_QUEBRAR_DATA=1", "F_DATA_EMISSAO", "F_ID_CLIENTE",
                "F_SUM_VALOR_TOTAL", "F_SUM_QUANTIDADE_TOTAL", "F_SUM_PESO_TOTAL"));
    }

    @Test
    void clientes() throws Exception {
        assertEquals(List.of("1 Beta 111 18.0 6.0 7.5", "2 Alfa 222 100.0 1.0 2.0", "3 Gama 333 50.0 4.0 8.0"),
                linhas("", "F_ID_CLIENTE", "F_NOME_CLIENTE", "F_CNPJ", "F_SUM_VALOR_TOTAL",
                        "F_SUM_QUANTIDADE_TOTAL", "F_SUM_PESO_TOTAL"));
    }

    // Notes 6 to 8 have situations 3, 4 and 10, note 9 an entry nature, note 10 company 2 and
    // note 11 a model outside the sales flow.
    @Test
    void filtros() throws Exception {
        assertEquals(List.of("1", "2", "3", "4", "5"), notas(""));
        // Day 9 falls outside 10 to 11, dropping note 5; the client range 2 to 3 keeps notes 4 and
        // 5; the representative range drops note 5, whose order is 3.
        assertEquals(List.of("1", "2", "3", "4"), notas("P_FILTRAR_DATA_EMISSAO=1"));
        assertEquals(List.of("4", "5"), notas("P_FILTRAR_CLIENTE=1"));
        assertEquals(List.of("1", "2", "3", "4"), notas("P_FILTRAR_REPRESENTANTE=1"));
        assertEquals(List.of("3"), notas("P_FILTRAR_PRODUTO=1"));
        assertEquals(List.of("1", "11", "2", "3", "4", "5"), notas("P_EXIBIR_FLUXO_VENDAS=0"));
        assertEquals(List.of("10"), notas("P_EMPRESA=2"));
    }

    @Test
    void ordenacao() throws Exception {
        // Ordering 1 follows client names: Alfa, Beta, Gama.
        assertEquals(List.of("2", "1", "3"), linhas("P_ORDENACAO=1", "F_ID_CLIENTE"));
        // Ordering 2 puts the largest value first: 100.0, 50.0, 18.0.
        assertEquals(List.of("2", "3", "1"), linhas("P_ORDENACAO=2", "F_ID_CLIENTE"));
        // Client 1 totals 58.0 over three dates, above client 3's 50.0, though no date of it does.
        assertEquals(List.of("2", "1", "3"), linhas("P_ORDENACAO=2 P_EXIBIR_FLUXO_VENDAS=0", "F_ID_CLIENTE"));
        assertEquals(List.of("1", "2", "3"), linhas("P_ORDENACAO=0", "F_ID_CLIENTE"));
        // With dates split, ordering 1 sorts by date before name: day 9 Gama, day 10 Alfa then
        // Beta, day 11 Beta.
        assertEquals(List.of("3", "2", "1", "1"), linhas("P_ORDENACAO=1 P_QUEBRAR_DATA=1", "F_ID_CLIENTE"));
    }

    @Test
    void totaisGerais() throws Exception {
        for (String layout : List.of("P_EXIBIR_NOTAS=1 P_QUEBRAR_DATA=1", "P_EXIBIR_NOTAS=1", "P_QUEBRAR_DATA=1", "")) {
            DataParamsBI params = parametros(layout);
            executar(params);
            // Each layout yields the same totals over notes 1 to 5: value 10+5+3+100+50=168.0,
            // quantity 11.0 and weight 2+4+1.5+2+8=17.5.
            assertEquals(Map.of("P_TOTAL_GERAL_PESO", 17.5, "P_TOTAL_GERAL_QUANTIDADE", 11.0,
                    "P_TOTAL_GERAL_VALOR_TOAL", 168.0), params.getParamsOutrosParametros());
        }
    }
}
