/*
 * Builds an in-memory list of cities from a bundled JSON asset and answers substring searches
 * against it. loadCities parses the asset, where each top-level key becomes a city code and each
 * value supplies a name and spell, then sorts the list by the first letter of spell. searchCities
 * reads whatever list the last loadCities call left behind.
 */
package com.alibaba.triver.basic.city.list;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.utils.IOUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.basic.city.model.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CityLoader {

    /**
     * Shared by both methods; it is null until the first loadCities call and is replaced on every
     * call.
     */
    private static List<City> cities ;

    public static List<City> loadCities() {

        // A fresh list is made on every call, so each call re-reads and re-parses the asset.
        cities = new ArrayList<>() ;

        if (cities.isEmpty()) {
            String data= IOUtils.readAsset(RVProxy.get(RVEnvironmentService.class).getResources(null),"tr_china_cities.json");
            JSONObject jsonObject = JSON.parseObject(data) ;
            Set<Map.Entry<String,Object>> sets = jsonObject.entrySet() ;
            Iterator<Map.Entry<String,Object>>  iterator = sets.iterator() ;
            while (iterator.hasNext()) {
                Map.Entry<String,Object> entry = iterator.next() ;
                String key = entry.getKey().toString();
                JSONObject v = jsonObject.getJSONObject(key) ;
                String name = v.getString("name");
                String pinyin = v.getString("spell");
                // The constructor order is name, remark, spell, code: remark is left empty, spell
                // comes from the "spell" field and the JSON key becomes the code.
                City city = new City(name,"",pinyin,key);
                cities.add(city) ;
            }

            Collections.sort(cities,new Comparator() {
                @Override
                public int compare(Object o1,Object o2) {
                    return compareByInitial((City)o1,(City)o2);
                }

                public int compareByInitial(City city1,City city2) {
                    // Orders by the first character of spell only, so anqing comes before beijing
                    // because 'a' - 'b' is negative. Cities with the same initial keep the order
                    // they were added in, because Collections.sort is stable.
                    return city1.getSpell().charAt(0)-city2.getSpell().charAt(0);
                }
            });

            return cities ;

        } else {
            return cities ;
        }
    }

    /**
     * Searches only the list from the last loadCities call, and returns empty before the first
     * load. Matching is case-sensitive. A city matching both name and spell is added once, and an
     * empty key matches every city once.
     */
    public static List<City> searchCities(String key) {
        List<City> results = new ArrayList<>();
        if (cities != null) {
            for (City city : cities) {
                if (city.getName().indexOf(key) >= 0) {
                    results.add(city);
                } else if (city.getSpell().indexOf(key) >= 0) {
                    results.add(city);
                }
            }
        }
        return results ;
    }



}
