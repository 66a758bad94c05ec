/*
 * Returns a new QuestionRepository as the QuestionService on every call, with no instance cached.
 */
package com.cmcc.amazingclass.question.module;

public class QuestionModuleFactory {

    public static QuestionService provideParentService(){
        return new QuestionRepository();
    }
}
