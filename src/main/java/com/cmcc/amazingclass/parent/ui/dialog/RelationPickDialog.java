/*
 * Shows a full-width wheel picker at the bottom of the screen, listing every Relation constant.
 * newInstance stores the child's name, and initViews uses it for the title. initViews also fills
 * the wheel from Relation.values() and records the chosen index through the wheel's selection
 * callback. Confirm reports the relation at that index to the listener, with a null child. Any
 * handled click then closes the picker.
 */
package com.cmcc.amazingclass.parent.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.enums.Relation;
import com.cmcc.amazingclass.parent.listener.SelectRelationLitener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.velradex.core.ui.dialog.BaseDialog;

import java.util.Arrays;
import java.util.List;

public class RelationPickDialog extends BaseDialog {



    @BindView(R.id.btn_title)
    TextView btnTitle;
    @BindView(R.id.wheelview)
    WheelView wheelview;
    private List<Relation> mRelations;
    private String studentName;
    /**
     * If no selection event arrives before confirm, index 0 reports the first constant.
     */
    private int selectIndex = 0;
    private SelectRelationLitener selectRelationLitener;


    public void setSelectRelationLitener(SelectRelationLitener selectRelationLitener) {
        this.selectRelationLitener = selectRelationLitener;
    }




    public static RelationPickDialog newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("key_child_name", name);
        RelationPickDialog relationDialog = new RelationPickDialog();
        relationDialog.setArguments(bundle);
        return relationDialog;
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_pick;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // The background is fully transparent (ARGB 0x00000000), and the window is anchored to the
        // bottom at full screen width.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        int dialog_H_W = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = dialog_H_W;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm); // 添加动画
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View view) {
        // A missing name gives null, which string concatenation shows in the title as the text
        // null.
        studentName=getArguments().getString("key_child_name");
        btnTitle.setText("选择与"+studentName+"的关系");
        // The list keeps declaration order, so a wheel index maps directly to the same index in
        // mRelations.
        mRelations = Arrays.asList(Relation.values());

        // The wheel is not cyclic, so the reported index stays between 0 and the number of
        // constants minus one.
        wheelview.setCyclic(false);
        wheelview.setAdapter(new ArrayWheelAdapter<Relation>(mRelations));

        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {

                selectIndex = index;
            }
        });

    }

    @Override
    protected void initEvents(View view) {

    }

    @OnClick({R.id.btn_title, R.id.btn_confirm})
    public void onViewClicked(View view) {


        // A tap on the title matches a case that does nothing, then reaches dismiss. The picker
        // closes without reporting a relation.
        switch (view.getId()){

            case R.id.btn_title:

                break;
            case R.id.btn_confirm:

                if (selectRelationLitener!=null)
                    selectRelationLitener.onSelectRelation(null,mRelations.get(selectIndex));
                break;

        }

        this.dismiss();

    }




}
