/*
 * Callback fired by ExitSchoolDialog after the user confirms the exit button.
 */
package com.cmcc.amazingclass.school.ui.dialog;

public interface ExitSchoolListener {
    void onExitSchool();
}
