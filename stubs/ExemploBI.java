// Does the BI host framework's part: reads NAME=VALUE arguments as the entered parameters, runs
// BIListagemVendasPorCliente on a session of hibernate.properties and prints its result.
import com.touchcomp.basementorservice.service.impl.buildbusinessintelligence.model.DataParamsBI;
import com.touchcomp.basementorservice.service.impl.buildbusinessintelligence.model.DataResultBI;

import java.util.Map;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class ExemploBI {

    // Reads NAME=VALUE arguments as the entered parameters; a later one overrides an earlier one.
    static DataParamsBI lerParametros(String... args) {
        DataParamsBI params = new DataParamsBI();
        for (String arg : args) {
            String[] par = arg.split("=", 2);
            params.put(par[0], par.length > 1 ? par[1] : "");
        }
        return params;
    }

    public static void main(String[] args) throws Exception {
        DataParamsBI params = lerParametros(args);
        try (SessionFactory factory = new Configuration().buildSessionFactory();
                Session session = factory.openSession()) {
            DataResultBI result = new BIListagemVendasPorCliente().executar(params, session);
            for (Map linha : result.getDados()) {
                System.out.println(linha);
            }
            System.out.println(params.getParamsOutrosParametros());
        } catch (IllegalArgumentException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }
}
