/*
 * Shows a form for naming a group scheme and picking one of two score types, used both to create a
 * new scheme and to edit an existing one. Which mode runs depends only on whether a scheme bean
 * was passed in the arguments. initViews fills the form from those arguments and installs a length
 * filter on the name. initEvents validates the name on confirm, maps the checked radio button to
 * "1" or "2", and hands the result to either the create or the edit callback before closing.
 */
package com.cmcc.amazingclass.lesson.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.bean.GroupSchemeDto;
import com.velradex.core.ui.dialog.BaseDialog;

/**
 * Dialog whose layout fields are filled by GroupSchemeCreateDialog_ViewBinding, so the bound
 * fields below must stay non-private.
 */
public class GroupSchemeCreateDialog extends BaseDialog {

    /**
     * Non-null means edit mode; it is only ever set from the "key_group_scheme_bean" argument.
     */
    private GroupSchemeDto.GroupSchemeBean groupSchemeBean;
    private OnCreateGroupScheme onCreateGroupScheme;
    private OnEditGroupScheme onEditGroupScheme;

    /**
     * Edit-mode factory: the bean pre-fills the form and its id is later sent to the edit
     * callback; a non-empty title replaces the layout's heading text.
     */
    public static GroupSchemeCreateDialog newInstance(GroupSchemeDto.GroupSchemeBean groupSchemeBean, String title) {
        Bundle args = new Bundle();
        args.putSerializable("key_group_scheme_bean", groupSchemeBean);
        args.putString("title", title);
        GroupSchemeCreateDialog fragment = new GroupSchemeCreateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Create-mode factory: no bean and no title are stored, so the layout's own heading stays and
     * the name field starts with the suggested name.
     */
    public static GroupSchemeCreateDialog newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("key_group_scheme_name", name);
        GroupSchemeCreateDialog fragment = new GroupSchemeCreateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_group_scheme_create;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
    }

    @BindView(R.id.et_scheme_title) TextView etSchemeTitle;
    @BindView(R.id.et_scheme_name) AppCompatEditText etSchemeName;
    @BindView(R.id.rb_score_type_1) RadioButton rbScoreType1;
    @BindView(R.id.rb_score_type_2) RadioButton rbScoreType2;
    @BindView(R.id.rg_score_type) RadioGroup rgScoreType;
    @BindView(R.id.btn_clean) TextView btnClean;
    @BindView(R.id.btn_confirm) TextView btnConfirm;

    /**
     * Both listeners are optional; confirm simply closes the dialog when the matching one is
     * unset.
     */
    public void setOnCreateGroupScheme(OnCreateGroupScheme onCreateGroupScheme) {
        this.onCreateGroupScheme = onCreateGroupScheme;
    }

    public void setOnEditGroupScheme(OnEditGroupScheme onEditGroupScheme) {
        this.onEditGroupScheme = onEditGroupScheme;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Expects one of the two factories to have set arguments; a null bean here selects create
        // mode for the rest of the dialog's life.
        groupSchemeBean = (GroupSchemeDto.GroupSchemeBean) getArguments().getSerializable("key_group_scheme_bean");

        String title = getArguments().getString("title");
        if(!TextUtils.isEmpty(title)) {
            etSchemeTitle.setText(title);
        }

        if (groupSchemeBean != null) {
            etSchemeName.setText(groupSchemeBean.getName());
            // Only types 1 and 2 change the selection; any other stored type leaves the layout's
            // default radio button checked.
            switch (groupSchemeBean.getType()) {
                case 1:
                    rbScoreType1.setChecked(true);
                    break;
                case 2:
                    rbScoreType2.setChecked(true);
                    break;
            }
        } else {
            String name = getArguments().getString("key_group_scheme_name");
            etSchemeName.setText(name);
        }
        // Puts the cursor after the pre-filled text; this runs before the filter is installed, so
        // text set above is never trimmed by it.
        etSchemeName.setSelection(etSchemeName.length());
        // Rejects a lone space and limits the name to 12 chars without splitting a surrogate pair
        etSchemeName.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    // An insertion that is exactly one space is dropped; spaces inside a longer
                    // paste pass through.
                    if(source.equals(" ")) return "";

                    // keep is how many chars may still go in: with 10 chars in dest and nothing
                    // selected (dend == dstart), keep = 2, so pasting "abcd" (start 0, end 4)
                    // returns "ab"; if "b" were a high surrogate the cut moves back to return "a".
                    int keep = 12 - (dest.length() - (dend - dstart));
                    if (keep <= 0) {
                        return "";
                    } else if (keep >= end - start) {
                        // Returning null tells the EditText to accept the source unchanged.
                        return null;
                    } else {
                        keep += start;
                        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                            --keep;
                            // Stepping back off a surrogate can leave nothing to insert, in which
                            // case the whole insertion is rejected.
                            if (keep == start) {
                                return "";
                            }
                        }
                        return source.subSequence(start, keep);
                    }
                }
        });
    }

    @Override
    protected void initEvents(View rootView) {
        super.initEvents(rootView);
        btnClean.setOnClickListener(v -> {
            dismiss();
        });

        btnConfirm.setOnClickListener(v -> {
            // The name is trimmed before checking, so an all-space name counts as empty; the
            // dialog then shows a toast and stays open.
            String name = etSchemeName.getText().toString().trim();
            if(Helper.isEmpty(name)) {
                ToastUtils.showShort("请输入方案名称");
                return ;
            }

            // The layout starts with 小组得分 checked, so one of the two always is and type is set.
            String type = "";
            // The type is sent as a string, "1" or "2", matching the values read from the bean in
            // initViews.
            switch (rgScoreType.getCheckedRadioButtonId()) {
                case R.id.rb_score_type_1:
                    type = "1";
                    break;
                case R.id.rb_score_type_2:
                    type = "2";
                    break;
            }

            // The mode is fixed by the arguments, not by whether the user changed anything, so an
            // edit with unchanged fields still fires the edit callback.
            if (groupSchemeBean == null) {
                if(onCreateGroupScheme != null) {
                    onCreateGroupScheme.onCreateGroupScheme(name, type);
                }
            }else {
                if(onEditGroupScheme != null) {
                    // The numeric id is turned into its string form by concatenation with an empty
                    // string.
                    onEditGroupScheme.onEditGroupScheme(groupSchemeBean.getId() + "", name, type);
                }
            }
            // Closes after the callback returns, even when no listener was set.
            dismiss();
        });
    }

    public interface OnCreateGroupScheme {
        public void onCreateGroupScheme(String name, String type);
    }

    public interface OnEditGroupScheme {
        public void onEditGroupScheme(String schemeId, String name, String type);
    }
}
