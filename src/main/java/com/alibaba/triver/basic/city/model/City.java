/*
 * Holds one city's name, spell, remark and code, and derives from the first character of spell the
 * section letter that a city list groups the city under.
 */
package com.alibaba.triver.basic.city.model;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class City {
    private String name ;
    private String spell ;
    private String remark ;
    private String code;

    public City(String name,String remark,String spell,String code) {
        this.name = name ;
        this.remark = remark ;
        this.spell = spell ;
        this.code = code ;
    }

    /**
     * Returns "#" for an empty or null spell. Returns the uppercased first letter when spell
     * starts with an ASCII letter, so "beijing" gives "B". Returns the whole spell when it starts
     * with either of the two listed characters, and "#" for anything else, such as a leading
     * digit.
     */
    public String getIndexLetter() {
        String result ;
        if (TextUtils.isEmpty(spell)) {
            result = "#" ;
        } else {
            String firstChar = spell.substring(0,1);
            // This pattern is compiled on every call and matches a single ASCII letter of either
            // case.
            Pattern pattern = Pattern.compile("[a-zA-Z]") ;
            Matcher matcher = pattern.matcher(firstChar);
            if (matcher.matches()) {
                result = firstChar.toUpperCase();

            } else {
                // entries whose spell starts with 定 or 热 use the whole spell as index
                if (!(TextUtils.equals(firstChar,"定") || TextUtils.equals(firstChar,"热"))) {
                    result = "#" ;
                } else {
                    result = spell ;
                }
            }
        }

        return result ;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
