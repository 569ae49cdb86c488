/*
 * Parses JSON into a given class through one shared Gson instance.
 */
package com.fenvolia.common;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

public class JsonUtil {
    private static final JsonUtil INSTANCE = new JsonUtil();
    private final Gson gson = new Gson();

    public static JsonUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Text that isn't valid JSON for the class surfaces as MalformedJsonException.
     */
    public <T> T fromJson(String json, Class<T> type) throws MalformedJsonException {
        try {
            // Any JsonParseException from Gson, including its syntax subclasses, is caught below.
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            // The new exception carries only the message text of the Gson exception.
            throw new MalformedJsonException(e.getMessage());
        }
    }
}
