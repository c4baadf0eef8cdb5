// Stand-in backend: the area tree (v1/sqb/area/list) the address pickers choose from, built from the
// area table of zy_seed.json: a code ending in 0000 is a province, one ending in 00 a city of the
// province with its first two digits, any other a district of the city with its first four.
package backend;

import backend.Server.Call;
import backend.Server.Handler;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

class AreaApi {

    static void register(Map<String, Handler> routes) {
        routes.put("v1/sqb/area/list", AreaApi::list);
    }

    static Object list(Call call) {
        Map<String, String> areas = new TreeMap<>();
        try (Reader in = new InputStreamReader(
                AreaApi.class.getResourceAsStream("/backend/zy_seed.json"), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(in).getAsJsonObject()
                    .getAsJsonObject("areas").entrySet()) {
                areas.put(e.getKey(), e.getValue().getAsString());
            }
        } catch (Exception e) {
            throw new IllegalStateException("backend/zy_seed.json not on the class path", e);
        }
        JsonArray provinces = new JsonArray();
        for (Map.Entry<String, String> p : areas.entrySet()) {
            if (!p.getKey().endsWith("0000")) continue;
            JsonArray cities = new JsonArray();
            for (Map.Entry<String, String> c : areas.entrySet()) {
                String code = c.getKey();
                if (!code.endsWith("00") || code.endsWith("0000") || !code.startsWith(p.getKey().substring(0, 2))) continue;
                JsonArray districts = new JsonArray();
                for (Map.Entry<String, String> d : areas.entrySet()) {
                    if (!d.getKey().endsWith("00") && d.getKey().startsWith(code.substring(0, 4))) {
                        districts.add(region(d.getKey(), d.getValue(), null));
                    }
                }
                cities.add(region(code, c.getValue(), districts));
            }
            provinces.add(region(p.getKey(), p.getValue(), cities));
        }
        JsonObject result = new JsonObject();
        result.add("list", provinces);
        return result;
    }

    static JsonObject region(String code, String name, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", name);
        if (list != null) o.add("list", list);
        return o;
    }
}
