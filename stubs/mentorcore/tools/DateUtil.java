// Stand-in for the BI host framework's date helpers.
package mentorcore.tools;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    // True when both dates fall on the same calendar day.
    public static boolean compareDate(Date a, Date b) {
        SimpleDateFormat dia = new SimpleDateFormat("yyyyMMdd");
        return dia.format(a).equals(dia.format(b));
    }
}
