/*
 * Wraps a list of Integer lesson ids in a serializable result. The list is null until setLessonId
 * is called.
 */
package com.cmcc.amazingclass.common.bean.result;

import java.io.Serializable;
import java.util.List;

public class CreateLessonResult implements Serializable {

    private List<Integer> lessonId;

    public List<Integer> getLessonId() {
        return lessonId;
    }

    public void setLessonId(List<Integer> lessonId) {
        this.lessonId = lessonId;
    }
}
