/*
 * Binds the index bar of StudentListNameFragment on top of the base fragment's bindings, and
 * clears it again on unbind.
 */
package com.cmcc.amazingclass.lesson.ui.fragment.student;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.IndexBar;

public class StudentListNameFragment_ViewBinding<T extends StudentListNameFragment> extends BaseStudentFragment_ViewBinding<T> {

    @UiThread
    public StudentListNameFragment_ViewBinding(T target, View source) {
        super(target, source);
        // Required: the binding fails if the layout lacks this view.
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.share_add_contact_sidebar, "field 'mIndexBar'", IndexBar.class);
    }

    @Override
    public void unbind() {
        // Kept before the base unbind runs, then used to clear the index bar.
        T target = this.target;
        super.unbind();

        target.mIndexBar = null;
    }
}
