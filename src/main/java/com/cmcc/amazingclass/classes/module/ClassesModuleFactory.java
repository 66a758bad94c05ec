/*
 * Supplies ClassesService, building a new ClassesRepository on every call.
 */
package com.cmcc.amazingclass.classes.module;

public class ClassesModuleFactory {

    public static ClassesService provideClassesService(){
        return new ClassesRepository();
    }

}
