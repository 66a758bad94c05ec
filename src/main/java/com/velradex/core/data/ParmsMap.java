package com.velradex.core.data;

import java.util.HashMap;

/**
 * Request parameters, key to string value, as Retrofit's query and field maps take them.
 */
public class ParmsMap extends HashMap<String, String> {
}
