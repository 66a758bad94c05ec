/*
 * Drives CreateNotifyActivity's release button through two refusals and checks the toast each
 * time. The first press has no class chosen. The second has a class chosen but content that is
 * only spaces.
 */
package com.cmcc.amazingclass.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.work.ui.CreateNotifyActivity;
import com.cmcc.amazingclass.work.ui.dialog.ChooseNotifyModelDialog;
import com.cmcc.amazingclass.work.ui.fragment.WorkListFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

/** WorkListFragment's "+" 发布通知 → CreateNotifyActivity, a template's text, the class → batchAdd type 2. */
public class NoticePostTest extends WorkTest {

    @Test
    public void aNoticeNeedsAClassAndContent() throws Exception {
        teacher("13800000312", "赵六");
        CreateNotifyActivity notice = open(CreateNotifyActivity.class);
        click(notice.findViewById(R.id.release));
        expectToast("请选择要发布的班级");
        chooseWholeClass(notice);
        ((EditText) notice.findViewById(R.id.et_content_text)).setText("   ");
        // Text made only of spaces counts as no content, so choosing the class does not let the
        // notice through on its own.
        click(notice.findViewById(R.id.release));
        expectToast("没有内容");
    }
}
