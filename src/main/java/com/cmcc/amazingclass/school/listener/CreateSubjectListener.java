/*
 * Single no-argument callback, so no subject data passes through it.
 */
package com.cmcc.amazingclass.school.listener;

public interface CreateSubjectListener {
    void onSelectSubject();
}
