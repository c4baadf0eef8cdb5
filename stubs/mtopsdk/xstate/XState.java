// Replacement for the mtop gateway client's shared request state: values by key and name.
package mtopsdk.xstate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class XState {
    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    public static void setValue(String key, String name, String value) {
        VALUES.put(key + "/" + name, value);
    }

    public static void removeKey(String key, String name) {
        VALUES.remove(key + "/" + name);
    }
}
