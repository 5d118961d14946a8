/*
 * Builds one string from a map's values in natural String order; the keys never affect the result.
 */
package com.belvivia.www.belvivia.common.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MapSort {

    /**
     * 按值升序拼接，如 {2:"C",0:"A"} -> "AC"
     */
    public static String mapSorByValueAsc(Map<Integer, String> map) {
        List<String> values = new ArrayList<>(map.values());
        // Comparison is lexicographic, so "10" sorts before "9". An empty map yields an empty
        // string.
        Collections.sort(values);
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            sb.append(value);
        }
        return sb.toString();
    }
}
