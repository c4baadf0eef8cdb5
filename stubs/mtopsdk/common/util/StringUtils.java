// Replacement for the mtop gateway client's string helper: two parts joined into one key.
package mtopsdk.common.util;

public class StringUtils {
    public static String concatStr(String a, String b) {
        return a + "$" + b;
    }
}
