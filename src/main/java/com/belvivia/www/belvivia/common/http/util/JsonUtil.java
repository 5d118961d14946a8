/*
 * Parses a JSON object, or an array of objects, into maps of string values: primitives become
 * their string form, JSON null becomes null, and nested objects or arrays stay as JSON text.
 */
package com.belvivia.www.belvivia.common.http.util;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * json 转 Map：值为字符串，嵌套的对象/数组保留为 json 文本
 */
public class JsonUtil {

    public static Map<String, String> parseKeyAndValueToMap(String json) {
        Map<String, String> map = new HashMap<>();
        // Empty or null input returns an empty map; JSON that is not an object throws from
        // getAsJsonObject.
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        return toMap(new JsonParser().parse(json).getAsJsonObject());
    }

    public static ArrayList<Map<String, String>> parseKeyAndValueToMapList(String json) {
        ArrayList<Map<String, String>> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        // Each element must be an object; any other element type throws.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(toMap(element.getAsJsonObject()));
        }
        return list;
    }

    private static Map<String, String> toMap(JsonObject object) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            // Example: {"a":1,"b":{"c":2},"d":null} maps a to "1", b to the text {"c":2}, and d to
            // null.
            map.put(entry.getKey(), value.isJsonNull() ? null
                    : value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }
}
