/*
 * Shows the user's classes as a sectioned list. setNewData flattens the DTO's created, joined and
 * interest lists into one list, putting a header entry before each non-empty group. convertHead
 * and convert then bind header rows and class rows. Each class row hosts a horizontal nested list
 * of subject names backed by SubjectAdapter, and rows of class type 2 hide the head-teacher label
 * and that subject strip.
 */
package com.cmcc.amazingclass.classes.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.cmcc.amazingclass.common.bean.dto.ClassListDto;
import com.cmcc.amazingclass.common.utils.Helper;

import java.util.List;

public class ClassListAdapter extends BaseSectionQuickAdapter<JoinClassBean, BaseViewHolder> {

    public ClassListAdapter() {
        // Content layout first, header layout second; data starts null and is filled only through
        // setNewData.
        super(R.layout.item_class_list_content, R.layout.item_class_list_head, null);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, JoinClassBean item) {
        holder.setText(R.id.tv_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder holder, final JoinClassBean item) {
        Glide.with(mContext).load(item.getIcon()).into((ImageView) holder.getView(R.id.img_class_icon));
        holder.setText(R.id.tv_class_name, item.getClassName());
        holder.setText(R.id.tv_class_main_teacher, "班主任：" + item.getCreateUserName());
        holder.setText(R.id.tv_calss_student_num, item.getStudentNum() + "个学生");
        // setGone shows the view when the condition is true, so the head-teacher label is visible
        // for every class type except 2.
        holder.setGone(R.id.tv_class_main_teacher,item.getClassType() != 2);
        List<String> subjectName = item.getSubjectName();
        if (Helper.isNotEmpty(subjectName) && item.getClassType() != 2) {
            RecyclerView rvSubjects = holder.getView(R.id.rv_subjects);
            // The nested adapter and its horizontal layout manager are created once per
            // RecyclerView and kept when the row is recycled; later binds only swap the data.
            SubjectAdapter subjectAdapter = (SubjectAdapter) rvSubjects.getAdapter();
            if (Helper.isNull(subjectAdapter)) {
                subjectAdapter = new SubjectAdapter();
                rvSubjects.setAdapter(subjectAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvSubjects.setLayoutManager(layoutManager);
            }
            subjectAdapter.setNewData(subjectName);
        }
        // Uses the same condition as the block above, so the strip is visible exactly when it was
        // just filled.
        holder.setGone(R.id.rv_subjects, Helper.isNotEmpty(subjectName)&&item.getClassType() != 2);
    }

    public void setNewData(ClassListDto classListdto) {
        // Clearing first means an empty DTO leaves an empty list rather than the previous
        // contents.
        super.setNewData(null);
        if (Helper.isEmpty(classListdto)) {
            return;
        }
        List<JoinClassBean> createList = classListdto.getCreateList();
        if (Helper.isNotEmpty(createList)) {
            // The header bean is inserted into the DTO's own list, so the passed DTO's list gains
            // the header entry too.
            createList.add(0, new JoinClassBean(true, "我管理的:"));
            addData(createList);
        }
        List<JoinClassBean> joinList = classListdto.getJoinList();
        if (Helper.isNotEmpty(joinList)) {
            joinList.add(0, new JoinClassBean(true, "我加入的:"));
            addData(joinList);
        }
        List<JoinClassBean> interestList = classListdto.getInterestList();
        if (Helper.isNotEmpty(interestList)) {
            interestList.add(0, new JoinClassBean(true, "兴趣班:"));
            addData(interestList);
        }
    }


    public static class SubjectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public SubjectAdapter() {
            super(R.layout.item_class_subjects);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.tv_subject, item);
        }

        @Override
        public int getItemCount() {
            // Caps the visible count, e.g. five subjects show only the first three; the rest stay
            // in the data.
            return super.getItemCount() > 3 ? 3 : super.getItemCount();
        }
    }
}
