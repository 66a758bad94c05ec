/*
 * Supplies the LessonService, creating a new LessonRepository on each call.
 */
package com.cmcc.amazingclass.lesson.module;

public class LessonModuleFactory {
    public static LessonService provideLessonService() {
        return new LessonRepository();
    }
}
