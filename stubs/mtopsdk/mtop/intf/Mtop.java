// Stand-in for the mtop gateway client (the gateway can't be had): one named instance per id,
// with an empty configuration.
package mtopsdk.mtop.intf;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mtopsdk.mtop.domain.EnvModeEnum;

public class Mtop {
    private static final Map<String, Mtop> INSTANCES = new ConcurrentHashMap<>();
    private final String instanceId;
    private final Config config = new Config();

    /** The instance's configuration: its ttid and gateway domains (none here). */
    public static class Config {
        public String ttid;
        public final Domain mtopDomain = new Domain();
    }

    public static class Domain {
        public String getDomain(EnvModeEnum env) {
            return null;
        }
    }

    private Mtop(String instanceId) {
        this.instanceId = instanceId;
    }

    public static Mtop instance(String instanceId, Context context) {
        Mtop mtop = INSTANCES.get(instanceId);
        if (mtop == null) {
            mtop = new Mtop(instanceId);
            INSTANCES.put(instanceId, mtop);
        }
        return mtop;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public Config getMtopConfig() {
        return config;
    }
}
