/*
 * Builds one shared Gson configuration for JSON conversion across the app. The constructor
 * registers two custom conversions: primitive doubles with no fractional part are written as whole
 * numbers, and int values are read leniently from numbers, decimal strings or nulls. Only fields
 * marked with @Expose take part, and nulls are written out rather than skipped. getInstance
 * creates the helper lazily and hands every caller the same object.
 */
package com.lorridor.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public class GsonHelper {
    private static GsonHelper instance;
    private Gson gson;

    public Gson getGson() {
        return gson;
    }

    /**
     * Replaces the Gson on the shared instance, so every later getGson call on it sees the new
     * one.
     */
    public void setGson(Gson gson) {
        this.gson = gson;
    }

    public GsonHelper(){
        gson = new GsonBuilder().serializeNulls()
                .registerTypeAdapter(double.class, new JsonSerializer<Double>() {
                    @Override
                    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                        // A double equal to its long truncation has no fraction: 83840.0 is
                        // written as 83840, while 2.5 stays 2.5.
                        if (src == src.longValue())
                            return new JsonPrimitive(src.longValue());
                        return new JsonPrimitive(src);
                    }
                }).registerTypeAdapter(int.class,
                        new TypeAdapter() {

                            @Override
                            public Object read(JsonReader in) throws IOException {
                                return readInteger(in);
                            }

                            @Override
                            public void write(JsonWriter out, Object value)
                                    throws IOException {
                                writeInteger(out, (Integer)value);
                            }

                            public void writeInteger(JsonWriter out, Integer value) throws IOException {
                                if (value == null) {
                                    out.nullValue();
                                } else {
                                    out.value(value);
                                }
                            }

                            // Never throws for bad numbers: JSON null becomes 0, and text that
                            // fails to parse is printed and also yields 0.
                            public Integer readInteger(JsonReader in) throws IOException {
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                    Integer value = 0;
                                    return value;
                                }
                                // always try to read integer value does not matter what value type is set
                                String restoveInteger = in.nextString();
                                // In case of returned '83840.00' value, remove .00
                                if(restoveInteger.contains(".")){
                                    // Truncates rather than rounds: "12.99" becomes "12" and
                                    // "-3.7" becomes "-3".
                                    restoveInteger = restoveInteger.substring(0, restoveInteger.indexOf("."));
                                }
                                Integer value = 0;
                                // Out-of-range or non-numeric text, such as "3000000000" or "abc",
                                // raises NumberFormatException here, leaving value at 0.
                                try {
                                    value = Integer.valueOf(restoveInteger);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                return value;
                            }

                        })
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }

    /**
     * Created on the first call only; later calls return that same helper.
     */
    public static GsonHelper getInstance(){
        if(instance == null){
            instance = new GsonHelper();
        }
        return instance;
    }
}
