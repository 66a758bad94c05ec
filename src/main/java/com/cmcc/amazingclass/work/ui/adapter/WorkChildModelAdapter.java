/*
 * Lists a fixed menu of seven work modules, each added once in the constructor with a label and
 * icon. Only the check-in task and questionnaire entries can carry a "new" badge, and
 * VersionUtils280 decides that when the adapter is built.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.guide.V270.VersionUtils280;
import com.cmcc.amazingclass.work.bean.WorkChildModelBean;

public class WorkChildModelAdapter extends BaseQuickAdapter<WorkChildModelBean, BaseViewHolder> {

    public WorkChildModelAdapter() {
        super(R.layout.item_work_modle_list);
        addData(new WorkChildModelBean("学习安排", R.mipmap.ic_work_5,false));
        addData(new WorkChildModelBean("班级通知", R.mipmap.ic_notify_6,false));
        addData(new WorkChildModelBean("打卡任务", R.mipmap.icon_daka_list, VersionUtils280.isShowTeacherDakaNewIcon()));
        addData(new WorkChildModelBean("成绩报告", R.mipmap.ic_report_1,false));
        addData(new WorkChildModelBean("家庭表现", R.mipmap.icon_family_show,false));
        addData(new WorkChildModelBean("荣誉管理", R.mipmap.ic_honour_3,false));
        addData(new WorkChildModelBean("调查问卷", R.mipmap.ic_question_4, VersionUtils280.isShowTeacherQuestionNewIcon()));
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkChildModelBean item) {
        helper.setImageResource(R.id.img_model_icon, item.getResId());
        helper.setText(R.id.tv_model_name, item.getName());
        // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so both badges keep
        // their space when hidden. The unchecked badge shows only for counts above zero.
        helper.setVisible(R.id.img_uncheck_num, item.getUnCheckNum() > 0);
        helper.setVisible(R.id.img_is_new,item.isShowNew());
    }
}
