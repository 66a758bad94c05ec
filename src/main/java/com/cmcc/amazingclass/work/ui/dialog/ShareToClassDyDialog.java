/*
 * A dialog that edits a piece of text and submits it to its presenter together with a record id
 * and a visibility level. newInstance stores the text and the id as arguments, and initViews
 * prefills the editor from them. The radio group keeps visible in step with the checked button.
 * Submit triggers the presenter, and the view exposes the current text, id and level through its
 * getters. On success the dialog closes and posts an event carrying the id.
 */
package com.cmcc.amazingclass.work.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.work.event.FamilyShowShareClassDyEvent;
import com.cmcc.amazingclass.work.presenter.ShareToClassDyPersenter;
import com.cmcc.amazingclass.work.presenter.view.IShareToClassDy;
import com.velradex.core.ui.dialog.BaseMvpDialog;

public class ShareToClassDyDialog extends BaseMvpDialog<ShareToClassDyPersenter> implements IShareToClassDy {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.share_edit)
    EditText shareEdit;
    @BindView(R.id.class_rg)
    RadioGroup classRg;
    @BindView(R.id.class_all_parent_teacher)
    RadioButton classAllParentTeacher;
    @BindView(R.id.class_all_parent)
    RadioButton classAllParent;
    @BindView(R.id.class_myself)
    RadioButton classMyself;
    @BindView(R.id.submit)
    Button submit;

    // Visibility level of the shared post: 3 parents and teachers, 2 parents, 1 only myself
    private int visible = 3;

    /**
     * Build the dialog here: initViews and getFamilyPerformanceId read these two argument keys,
     * and reading them on an instance whose arguments were never set would fail.
     */
    public static ShareToClassDyDialog newInstance(String content, long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("key_family_performance_id", id);
        bundle.putString("key_content", content);
        ShareToClassDyDialog dialog = new ShareToClassDyDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public ShareToClassDyPersenter getPresenter() {
        return new ShareToClassDyPersenter();
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        int width = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is 90% of the screen width, truncated; for example, a 1080-pixel-wide screen
        // gives 972.
        lp.width = (int) (width * 0.9f);
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        String content = getArguments().getString("key_content");
        shareEdit.setText(content);
    }

    @Override
    protected void initEvents(View view) {
        super.initEvents(view);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        classRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id not listed leaves visible at its previous value.
                switch (checkedId) {
                    case R.id.class_all_parent_teacher:
                        visible = 3;
                        break;
                    case R.id.class_all_parent:
                        visible = 2;
                        break;
                    case R.id.class_myself:
                        visible = 1;
                        break;
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No values are passed here; the current text, record id and visibility are
                // exposed through this view's getters below.
                mPresenter.shareToClassDy();
            }
        });
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.layout_dialog_share_to_class_dy;
    }

    @Override
    public String getContent() {
        // Returns whatever the editor holds now, including any changes the user made to the
        // prefilled content.
        return shareEdit.getText().toString();
    }

    @Override
    public long getFamilyPerformanceId() {
        return getArguments().getLong("key_family_performance_id");
    }

    @Override
    public int getVisible() {
        return visible;
    }

    @Override
    public void shareSuccess() {
        // Closes the dialog first, then broadcasts an event carrying the same record id, read back
        // from the arguments.
        dismiss();
        EventBusTool.postEvent(new FamilyShowShareClassDyEvent(getFamilyPerformanceId()));
    }
}
