/*
 * Lists student quality-appraisal rankings in two row modes. In normal mode a tap opens the
 * student detail screen, but only when type is 1. In check mode a tap toggles the row's check
 * flag. The host loads rows through setNewData(ClassQualityAppraiseBean), which also records the
 * type that picks the score column, and switches modes with setShowCheck. Each toggle is reported
 * to the OnResultListener.
 */
package com.cmcc.amazingclass.report.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.report.bean.ClassQualityAppraiseBean;
import com.cmcc.amazingclass.report.bean.ClassQualityAppraiseItemBean;
import com.cmcc.amazingclass.report.ui.StudentQualityDetailActivity;

public class ClassQUalityAppraiseAdapter extends BaseQuickAdapter<ClassQualityAppraiseItemBean, BaseViewHolder> {
    /**
     * Read both while binding and at click time, so a mode change affects rows that are already on
     * screen.
     */
    private boolean isShowCheck;
    /**
     * Copied from the loaded bean. A value of 1 shows sendNumber and enables the detail screen;
     * any other value shows score.
     */
    private int type;
    private int classId;

    public ClassQUalityAppraiseAdapter(int classId) {
        super(R.layout.layout_class_quality_appraise_item);
        this.classId = classId;
    }

    private OnResultListener onResultListener;

    public void setShowCheck(boolean showCheck) {

        isShowCheck = showCheck;
        // Rebinds every row so the check box visibility follows the new mode.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassQualityAppraiseItemBean item) {
        // setGone makes the check box visible in check mode and removes it from the layout
        // otherwise.
        helper.setGone(R.id.tv_check, isShowCheck);
        helper.setChecked(R.id.tv_check, item.check);
        helper.setText(R.id.tv_rank, item.rank + "");
        helper.setText(R.id.tv_student_name, item.stuName);
        helper.setText(R.id.tv_good_score, (type == 1 ? item.sendNumber : item.score) + "");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isShowCheck) {
                    if (type == 1)
                        StudentQualityDetailActivity.startAty(item.stuId,classId);

                } else {
                    // The flag is kept on the bean so it survives rebinding. The check box is
                    // updated in place rather than refreshing the list.
                    item.check = !item.check;
                    helper.setChecked(R.id.tv_check, item.check);
                    // Sends no payload, so the listener has to read the checked beans itself.
                    if (onResultListener != null) onResultListener.onResult(0, null, null);


                }
            }
        });
    }

    public void setNewData(ClassQualityAppraiseBean classQualityAppraiseBean) {
        setNewData(classQualityAppraiseBean.rankList);
        this.type = classQualityAppraiseBean.type;
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }
}
