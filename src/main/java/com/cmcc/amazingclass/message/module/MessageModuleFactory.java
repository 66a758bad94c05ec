/*
 * Hands out a new MessageRepository on every call, typed as MessageService.
 */
package com.cmcc.amazingclass.message.module;

public class MessageModuleFactory {

    public static MessageService provideMessageService(){
        return new MessageRepository();
    }
}
