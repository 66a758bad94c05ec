/*
 * Supplies callers with a new LoginRepository each time it is called.
 */
package com.cmcc.amazingclass.login.module;

public class LoginModuleFactory {


    public static LoginService provideLoginService() {
        return new LoginRepository();
    }

}
