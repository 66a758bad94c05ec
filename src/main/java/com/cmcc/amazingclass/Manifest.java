/*
 * Holds one permission name string constant inside a nested permission class.
 */
package com.cmcc.amazingclass;

public final class Manifest {

    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.cmcc.amazingclass.permission" +
                ".JPUSH_MESSAGE";
    }

}
