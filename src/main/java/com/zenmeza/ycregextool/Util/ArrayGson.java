/*
 * Wraps Gson to turn objects into JSON and to parse JSON back into one object or a typed
 * ArrayList. The parse methods return null on failure instead of throwing, while toJson lets
 * exceptions through.
 */
package com.zenmeza.ycregextool.Util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class ArrayGson {

    public <T> T fromJson(String data, Class<T> clazz) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(data, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String toJson(Object data) {
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    public <T> ArrayList<T> fromJsonList(String data, Class<T> clazz) {
        try {
            ArrayList<T> res = new ArrayList<T>();
            // The input must be a JSON array at its top level. A parse error or any other JSON
            // shape lands in the catch and gives null. An empty array gives an empty list.
            JsonArray array = new JsonParser().parse(data).getAsJsonArray();
            for (final JsonElement elem : array) {
                Gson gson = new Gson();
                // Each element is deserialized with the plain Class, so a generic list type token
                // is never needed.
                T t = gson.fromJson(elem, clazz);
                res.add(t);
            }
            return res;
        } catch (Exception e) {

        }
        return null;
    }
}
