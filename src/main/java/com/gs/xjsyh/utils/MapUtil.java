/*
 * Finds the key whose value equals the given string by building a reversed value-to-key map and
 * looking the argument up in it.
 */
package com.gs.xjsyh.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MapUtil {

    /**
     * 取map的值作为List,通过key为这个值得取相对应得value值
     * @param map
     * @param key
     * @return
     */
    public static String getTermMapValue(Map<String, String> map, String key) {
        Map<String, String> termMap = new HashMap<String, String>();
        ArrayList<String> list = new ArrayList<String>();
        Set<String> set = map.keySet();
        for(String key1:set){
            list.add(map.get(key1));
            // With duplicate values a later entry overwrites an earlier one, so the input map's
            // iteration order decides which key is returned; a value that is absent returns null.
            termMap.put(map.get(key1),key1);
        }
        return termMap.get(key);
    }
}
