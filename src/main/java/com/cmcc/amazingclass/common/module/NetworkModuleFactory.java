/*
 * Supplies the moduleNetworkService implementation, building a new NetworkRepository on every
 * call.
 */
package com.cmcc.amazingclass.common.module;

public class NetworkModuleFactory {
    public static moduleNetworkService providenetworkService() {
        return new NetworkRepository();
    }
}
