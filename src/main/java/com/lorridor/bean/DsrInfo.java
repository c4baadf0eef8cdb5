/*
 * Groups three nested objects read by Gson from the keys dm, sa and ds. All three nested classes
 * have the same shape, a string v and an int c, but they remain separate types. Each is static and
 * Serializable, and a missing key leaves its field null.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DsrInfo implements Serializable {
    @Expose
    @SerializedName("dm")
    private Dm dm;

    @Expose
    @SerializedName("sa")
    private Sa sa;

    @Expose
    @SerializedName("ds")
    private Ds ds;

    public Dm getDm() {
        return dm;
    }

    public Sa getSa() {
        return sa;
    }

    public Ds getDs() {
        return ds;
    }

    /**
     * Dm, Sa and Ds share no base class, so code that treats them alike has to handle each type
     * separately.
     */
    public static class Dm implements Serializable {
        @Expose
        @SerializedName("v")
        private String v;

        @Expose
        @SerializedName("c")
        private int c;

        /**
         * Returns v as the raw text from the JSON, with no numeric parsing.
         */
        public String getV() {
            return v;
        }

        public int getC() {
            return c;
        }
    }

    public static class Sa implements Serializable {
        @Expose
        @SerializedName("v")
        private String v;

        @Expose
        @SerializedName("c")
        private int c;

        public String getV() {
            return v;
        }

        public int getC() {
            return c;
        }
    }

    public static class Ds implements Serializable {
        @Expose
        @SerializedName("v")
        private String v;

        @Expose
        @SerializedName("c")
        private int c;

        public String getV() {
            return v;
        }

        public int getC() {
            return c;
        }
    }
}
