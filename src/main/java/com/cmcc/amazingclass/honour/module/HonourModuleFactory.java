/*
 * Each call returns a new HonourRepository, typed as the HonourService interface.
 */
package com.cmcc.amazingclass.honour.module;

public class HonourModuleFactory {
    public static HonourService provideClassesService(){
        return new HonourRepository();
    }
}
