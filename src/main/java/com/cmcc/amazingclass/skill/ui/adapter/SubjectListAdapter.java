/*
 * Declares an empty public class with no fields or methods.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

public class SubjectListAdapter {
}
