/*
 * Static factory that returns a new ParentRepository as the ParentService on every call.
 */
package com.cmcc.amazingclass.parent.module;

/**
 * 家长模块model生产工厂
 */
public class ParentModuleFactory {
    public static ParentService provideParentService() {
        return new ParentRepository();
    }
}
