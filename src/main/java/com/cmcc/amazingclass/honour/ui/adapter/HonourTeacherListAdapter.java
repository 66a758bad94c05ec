/*
 * Fills teacher-side honour rows with student, class, honour name and last-modified time, and
 * shows a medal button. The button appears only for approved honours (state 3) with a non-zero
 * medal status. Status 2 makes it a clickable award button that opens MedalDialog. Any other
 * non-zero status makes it a disabled "already awarded" label.
 */
package com.cmcc.amazingclass.honour.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.ui.TeacherHonourListActivity;
import com.cmcc.amazingclass.honour.ui.fragment.HonourTeacherListFragment;
import com.cmcc.amazingclass.report.ui.dialog.MedalDialog;

import java.util.Date;

public class HonourTeacherListAdapter extends BaseQuickAdapter<HonourBean, BaseViewHolder> {

    public HonourTeacherListAdapter() {
        super(R.layout.item_honour_teacher_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HonourBean item) {
        helper.setText(R.id.tv_student_name, item.getStuName());
        helper.setText(R.id.tv_class_name, item.getClassName());
        helper.setText(R.id.tv_honour_name, item.getHonorName());
        helper.setText(R.id.tv_honour_date, DateUtils.getDateText(new Date(item.getModifyTime()), "yyyy-MM-dd HH:mm:ss"));
        // Example: state 3 with medal status 2 gives the award button; state 3 with status 1 gives
        // the awarded label; state 1 or medal status 0 hides the button.
        if (item.getState() == 3 && item.getMedalStatus() != 0) {
            helper.setVisible(R.id.award_medal, true);
            if (item.getMedalStatus() == 2) {
                helper.getView(R.id.award_medal).setClickable(true);
                helper.setBackgroundRes(R.id.award_medal,R.drawable.shape_bg_20);
                helper.setText(R.id.award_medal,"颁发奖章");
                helper.setTextColor(R.id.award_medal, mContext.getResources().getColor(R.color.app_theme_color));
                helper.getView(R.id.award_medal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast means this adapter only works inside TeacherHonourListActivity.
                        // The dialog gets the honour's level name and id.
                        MedalDialog.newHonourInstance(item.getHonorLevelName(), item.getId()).show(((TeacherHonourListActivity) mContext).getSupportFragmentManager(), HonourTeacherListFragment.class.getName());
                    }
                });
            } else {
                // Making the view not clickable stops a listener set by an earlier binding of a
                // recycled row from firing.
                helper.getView(R.id.award_medal).setClickable(false);
                helper.setBackgroundRes(R.id.award_medal,R.drawable.shape_bg_22);
                helper.setText(R.id.award_medal,"已颁发");
                helper.setTextColor(R.id.award_medal, mContext.getResources().getColor(R.color.line_color_4));
            }
        } else {
            // setGone with false sets the button to GONE, so it takes no space in the row.
            helper.setGone(R.id.award_medal, false);
        }
    }
}
