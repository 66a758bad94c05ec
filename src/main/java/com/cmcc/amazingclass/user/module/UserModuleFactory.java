/*
 * Hands each caller a new UserRepository as its UserService implementation.
 */
package com.cmcc.amazingclass.user.module;

/**
 * <pre>
 *     desc   : 数据从哪里获得
 * </pre>
 */
public class UserModuleFactory {

    public static UserService provideUserService() {
        return new UserRepository();
    }
}
