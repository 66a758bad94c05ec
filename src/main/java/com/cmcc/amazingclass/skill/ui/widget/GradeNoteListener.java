package com.cmcc.amazingclass.skill.ui.widget;

/**
 * Choices offered by {@link GradeHandlerView} right after a score is given.
 */
public interface GradeNoteListener {

    /** Undo the score just given. */
    void onDeleteGrade();

    /** Add a note to the score just given. */
    void onGradeAddNode();
}
