/*
 * Renders an expandable list of grade rows, class rows and student rows, plus title rows, choosing
 * each row's layout and binding by its view type. Grade rows expand and collapse over children
 * already in the data. Class rows fetch their students from the school service on first expand,
 * using the mail id stored by setNewData, then expand in place. The mail id must be set through
 * setNewData before a class row is clicked, because the fetch reads it.
 */
package com.cmcc.amazingclass.school.ui.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.school.bean.SchoolClassBean;
import com.cmcc.amazingclass.school.bean.SchoolGradeBean;
import com.cmcc.amazingclass.school.bean.SchoolStudentBean;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.ui.fragment.StudentMailCheckFragment;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

/**
 * Each item must be the bean matching its view type: convert casts grade and title rows to
 * SchoolGradeBean, class rows to SchoolClassBean and student rows to SchoolStudentBean.
 */
public class StudentMailCheckAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    /**
     * View-type codes that items report; each must match a layout registered in the constructor,
     * or convert binds nothing for it.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    public static final int TYPE_LEVEL_TITLE = 3;

    /**
     * Sent with every student-list request; null until setNewData(list, mailid) runs.
     */
    private String mMailId;
    /**
     * Given to BaseSubscriber and checked with isAdded, so a late response does not change the
     * list once the fragment is detached.
     */
    StudentMailCheckFragment mStudentMailCheckFragment;
    public StudentMailCheckAdapter(StudentMailCheckFragment studentMailCheckFragment) {
        // Starts with no data; rows arrive through setNewData.
        super(null);
        addItemType(TYPE_LEVEL_0, R.layout.item_school_student_mail_check_grade);
        addItemType(TYPE_LEVEL_1, R.layout.item_school_student_mail_check_class);
        addItemType(TYPE_LEVEL_2, R.layout.item_school_student_mail_check_student);
        addItemType(TYPE_LEVEL_TITLE, R.layout.item_school_student_mail_check_title);
        mStudentMailCheckFragment = studentMailCheckFragment;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, T item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                SchoolGradeBean gradeBean = (SchoolGradeBean) item;
                setExpandedIcon(helper, gradeBean);
                helper.setText(R.id.tv_grade_name, gradeBean.getGradeName() + "(" + gradeBean.getNumber() + ")");
                setExpandedClick(helper, gradeBean);
                break;
            case TYPE_LEVEL_1:
                final SchoolClassBean classBean = (SchoolClassBean) item;
                setExpandedIcon(helper, classBean);
                helper.setText(R.id.tv_class_name, classBean.getClassName() + "(" + classBean.getNumber() + ")");
                helper.itemView.setOnClickListener(v -> {
                    // Captured at click time; the response looks the class up again, since rows
                    // may have moved in between.
                    final int pos = helper.getLayoutPosition();
                    if (classBean.isExpanded()) {
                        collapse(pos);
                    } else {
                        // Students are fetched only while the class has no children; an empty
                        // response leaves the list empty, so the next click requests again.
                        boolean haveLoded = !Helper.isEmpty(classBean.getSubItems());
                        if (haveLoded) {
                            notifyDataSetChanged();
                            expand(pos);
                        } else {
                            SchoolModuleFactory.provideSchoolService()
                                    .getStudentListByClassId(mMailId, String.valueOf(classBean.getId()), String.valueOf(classBean.getType()))
                                    .subscribe(new BaseSubscriber<List<SchoolStudentBean>>(mStudentMailCheckFragment) {
                                        @Override
                                        public void onNext(List<SchoolStudentBean> schoolStudentBeans) {
                                            if (mStudentMailCheckFragment.isAdded()) {
                                                classBean.setSubItems(schoolStudentBeans);
                                                StudentMailCheckAdapter.this.notifyDataSetChanged();
                                                // The class is looked up again rather than reusing
                                                // pos, since rows may have shifted; indexOf gives -1
                                                // if it is gone, and then nothing expands.
                                                int currentPos = getData().indexOf(classBean);
                                                if (currentPos >= 0) {
                                                    expand(currentPos);
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                    // In the fetch case this runs before the response arrives, so the arrow shows
                    // collapsed until the rebind from notifyDataSetChanged redraws it.
                    setExpandedIcon(helper, classBean);
                });
                break;
            case TYPE_LEVEL_2:
                SchoolStudentBean studentBean = (SchoolStudentBean) item;
                Glide.with(mContext).load(studentBean.getIconUrl()).into((ImageView) helper.getView(R.id.img_student_head));
                helper.setText(R.id.tv_student_name, studentBean.getStuName() + "的家长");
                // Hides the state label when getIsBind is 0; any other value shows it.
                helper.setGone(R.id.tv_student_state, studentBean.getIsBind() == 0);
                break;
            case TYPE_LEVEL_TITLE:
                // Title rows reuse SchoolGradeBean but show only its name, with no count, arrow or
                // click handler.
                helper.setText(R.id.tv_title_name, ((SchoolGradeBean) item).getGradeName());
                break;
            default:
                break;
        }
    }

    private void setExpandedIcon(BaseViewHolder helper, AbstractExpandableItem item) {
        if (item.isExpanded()) {
            helper.setImageResource(R.id.img_arrw, R.mipmap.ic_up_arrw);
        } else {
            helper.setImageResource(R.id.img_arrw, R.mipmap.ic_down_arrw);
        }
    }

    private void setExpandedClick(BaseViewHolder helper, AbstractExpandableItem item) {
        helper.itemView.setOnClickListener(v -> {
            // Read at click time, because earlier expands may have moved this row.
            final int pos = helper.getLayoutPosition();
            if (item.isExpanded()) {
                collapse(pos);
            } else {
                expand(pos);
            }
            setExpandedIcon(helper, item);
        });
    }

    /**
     * Stores the mail id before replacing the data, so fetches from the new rows use it.
     */
    public void setNewData(@Nullable List<T> list, String mailid) {
        mMailId = mailid;
        super.setNewData(list);
    }
}
