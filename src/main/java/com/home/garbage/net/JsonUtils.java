package com.home.garbage.net;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

public class JsonUtils {
    /**
     * Any parse failure is swallowed and turned into null, so callers must null-check rather than
     * catch.
     */
    public static <T> T parseObject(String body, Class<T> clazz) {
        try {
            return JSON.parseObject(body, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> parseList(String body, Class<T> clazz) {
        try {
            return JSON.parseArray(body, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses a JSON array and casts it to List without checking the element type, so a mismatch
     * surfaces later where elements are used.
     */
    public static <T> List<T> parseList(String body) {
        try {
            return (List<T>) JSON.parseArray(body);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The cast is unchecked, so K and T are not verified against the parsed content.
     */
    public static <K, T> Map<K, T> parseMap(String body) {
        try {
            return (Map<K, T>) JSON.parseObject(body);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJsonString(Object obj) {
        return JSON.toJSONString(obj);
    }

    /**
     * Line breaks are dropped because readLine strips them and nothing adds them back. The stream
     * is never closed here, and a read error yields null rather than the text read before it.
     */
    public static String inputStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return sb.toString();
    }
}
