/*
 * Asks the parent to confirm their relation to one child. newInstance stores the ChildBindBean in
 * the fragment arguments, and initViews reads it back to build the title. The chosen relation
 * starts at a fixed default and can be changed in a RelationPickDialog, which calls back into this
 * dialog's onSelectRelation. Confirm closes the dialog and passes the child and the chosen
 * relation to the registered SelectRelationLitener.
 */
package com.cmcc.amazingclass.parent.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ChildBindBean;
import com.cmcc.amazingclass.common.enums.Relation;
import com.cmcc.amazingclass.parent.listener.SelectRelationLitener;
import com.velradex.core.ui.dialog.BaseDialog;

 public class RelationDialog extends BaseDialog  implements SelectRelationLitener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_relation)
    TextView tvRelation;

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_relation;
    }

    /**
     * This default is what confirm reports if the parent never opens the picker.
     */
    private Relation mRelation = Relation.妈妈;
    private ChildBindBean student;

    private SelectRelationLitener mSelectRelationLitener;

    public void setSelectRelationLitener(SelectRelationLitener selectRelationLitener) {
        mSelectRelationLitener = selectRelationLitener;
    }

    /**
     * The child goes into the arguments Bundle, which a fragment keeps when it is re-created. The
     * key must match the one read in initViews.
     */
    public static RelationDialog newInstance(ChildBindBean childBindBeans) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_child_beans", childBindBeans);
        RelationDialog relationDialog = new RelationDialog();
        relationDialog.setArguments(bundle);
        return relationDialog;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        // The width is set to 80% of the screen width, truncated: for example, 1080 px gives 864.
        // The height is left as it was.
        double dialog_H_W = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (dialog_H_W * 0.8);
        dialog.getWindow().setAttributes(params);
    }

    @Override
    protected void initViews(View view) {
        // If the argument is absent, the title keeps the layout's text, but the relation label is
        // still filled in.
        student = (ChildBindBean) getArguments().getSerializable("key_child_beans");
        if (student != null) {
            tvTitle.setText("确认与" + student.getStuName() + "的关系");
        }
        tvRelation.setText(mRelation.getName());
    }

    @Override
    protected void initEvents(View view) {

    }

    @OnClick({R.id.btn_open_relation_list, R.id.btn_clean, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open_relation_list:
                showRelationPickDialog();
                break;
            case R.id.btn_clean:
                this.dismiss();
                break;
            case R.id.btn_confirm:
                // The dialog is dismissed before the listener runs. With no listener set, confirm
                // only closes the dialog.
                this.dismiss();
                if (mSelectRelationLitener != null) {
                    mSelectRelationLitener.onSelectRelation(student, mRelation);
                }
                break;
        }
    }

    private void showRelationPickDialog() {
        RelationPickDialog relationPickDialog = RelationPickDialog.newInstance(student.getStuName());

        // The picker is shown first and given this dialog as its listener afterwards. This works
        // because the picker reads its listener only when its confirm button is tapped.
        relationPickDialog.show(this.getFragmentManager(),RelationDialog.class.getName());

        relationPickDialog.setSelectRelationLitener(this);


    }

    @Override
    public void onSelectRelation(ChildBindBean childBindBeans, Relation relation) {
        this.mRelation = relation;
        tvRelation.setText(mRelation.getName());
    }
}
