package com.velradex.core.data;

import java.util.HashMap;

/**
 * Request parameters, key to string value, as Retrofit's query and field maps take them. A null value
 * means the parameter is not sent (Retrofit refuses null map values), so putting one leaves it out.
 */
public class ParmsMap extends HashMap<String, String> {

    @Override
    public String put(String key, String value) {
        return value == null ? remove(key) : super.put(key, value);
    }
}
