/*
 * Returns a new WorkRepository as the WorkService on each call and keeps no cached instance.
 */
package com.cmcc.amazingclass.work.model;

public class WorkModuleFactory {
    public static WorkService provideWorkService(){
        return new WorkRepository();
    }
}
