/*
 * Drives the drawer's class list, which has three row types: class rows with a radio button, title
 * rows and a create-class row. On construction and on every setNewData it picks the selected class
 * and reports it through the listener. That pick prefers the last class id cached by
 * UserCacheUtils. Tapping a class row moves the check mark, caches the new id and reports it
 * again, so the cache and mSelectLessonId stay in step.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.ui.ClassSelectActivity;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.listener.LessonAdapterListener;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.velradex.core.ui.adapter.CustomMultiItemQuickAdapter;

import java.util.List;

public class DraweLessonListAdapter extends CustomMultiItemQuickAdapter<SidebarClassBean, BaseViewHolder> {

    /**
     * May be null, in which case executeListener skips notifying.
     */
    private LessonAdapterListener mAdapterListener;

    /**
     * Id of the checked class; rows compare against it while binding.
     */
    private int mSelectLessonId;

    /**
     * The last checked button, kept so that tapping another class can uncheck it without rebinding
     * the list.
     */
    private RadioButton mLastButton;

    /**
     * Passed to ClassSelectActivity by the create row; when it is empty, that row only shows a
     * toast.
     */
    private SchoolDataBean school;

    public DraweLessonListAdapter(SchoolDataBean school, List<SidebarClassBean> data, LessonAdapterListener adapterListener) {
        super(data);
        // View type 1 is a class row, 2 a title row and 3 the create-class row. Each bean's
        // getItemType must return one of these.
        addItemType(1, R.layout.item_drawer_lesson_content);
        addItemType(2, R.layout.item_drawer_lesson_title);
        addItemType(3, R.layout.item_drawer_lesson_create);
        mAdapterListener = adapterListener;
        this.school = school;
        // Both the constructor and setNewData run the selection, so new data reselects and
        // notifies the listener again.
        setCurrentLesson(data);
    }

    @Override
    public void setNewData(@Nullable List<SidebarClassBean> data) {
        super.setNewData(data);
        setCurrentLesson(data);
    }

    /**
     * The cached id wins if it is found anywhere in data. Otherwise the first type-1 row is
     * picked, but only when data has two or more items and that row's index is above zero.
     * Example: with cache -1 and data [title, classA, classB], the pick is classA at index 1. If
     * neither branch applies, mSelectLessonId keeps its earlier value and the listener is not
     * called.
     */
    private void setCurrentLesson(List<SidebarClassBean> data) {
        int mCacheClassId = UserCacheUtils.getLastClassId();
        if (mCacheClassId != -1 && isContainsLessonId(data, mCacheClassId) != -1) {
            mSelectLessonId = mCacheClassId;
            executeListener(data.get(isContainsLessonId(data, mCacheClassId)));
        } else if (Helper.isNotEmpty(data) && data.size() > 1) {
            // getClassIndex returns -1 when no class row exists, and the check below skips that
            // case.
            int classIndex = getClassIndex(data);
            if (classIndex > 0) {
                mSelectLessonId = data.get(classIndex).getId();
                executeListener(data.get(classIndex));
            }
        }
    }

    private int getClassIndex(List<SidebarClassBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == 1)
                return i;
        }
        return -1;
    }

    /**
     * Returns the index of the first item with that id, of any row type, or -1 for an empty list
     * or no match.
     */
    private int isContainsLessonId(List<SidebarClassBean> list, int id) {
        if(Helper.isEmpty(list)){
            return -1;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i).getId() == id) return i;
        }
        return -1;
    }

    private void executeListener(SidebarClassBean classBean) {
        if (mAdapterListener != null) {
            mAdapterListener.onItemListener(classBean);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SidebarClassBean classBean) {
        // Unknown view types bind nothing.
        switch (baseViewHolder.getItemViewType()) {
            case 2:
                titleContent(baseViewHolder, classBean);
                break;
            case 1:
                classContent(baseViewHolder, classBean);
                break;
            case 3:
                createClassContent(baseViewHolder, classBean);
                break;
            default:
                break;
        }
    }

    private void classContent(BaseViewHolder baseViewHolder, SidebarClassBean classBean) {
        Glide.with(mContext).load(classBean.getIcon())
                .into((ImageView) baseViewHolder.getView(R.id.img_class_icon));
        RadioButton checkedTextView = baseViewHolder.getView(R.id.rb_select);
        checkedTextView.setText(classBean.getClassName());
        // The checked state comes from the id rather than the view's prior state, because
        // RecyclerView reuses holders across rows.
        if (classBean.getId() == mSelectLessonId) {
            checkedTextView.setChecked(true);
            mLastButton = checkedTextView;
        } else {
            checkedTextView.setChecked(false);
        }

        // Tapping the already selected class does nothing. Otherwise the old button is unchecked,
        // this one is checked, the id is cached and the listener is called. While mLastButton is
        // still null the early return is not reached, so the same class can be reported again.
        checkedTextView.setOnClickListener(v -> {
            if (mLastButton != null) {
                if (mSelectLessonId == classBean.getId()) {
                    return;
                }
                mLastButton.setChecked(false);
            }
            checkedTextView.setChecked(true);
            mLastButton = checkedTextView;
            mSelectLessonId = classBean.getId();
            // Caching lets setCurrentLesson restore this choice the next time data is set.
            UserCacheUtils.cacheLastClassId(mSelectLessonId);
            executeListener(classBean);
        });
    }

    private void titleContent(BaseViewHolder baseViewHolder, SidebarClassBean classBean) {
        baseViewHolder.setText(R.id.tv_title, classBean.header);
    }

    private void createClassContent(BaseViewHolder baseViewHolder, SidebarClassBean classBean) {
        // The listener goes on the whole row rather than on a child view.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Helper.isEmpty(school)) {
                    ToastUtils.showShort("请加入学校后创建班级");
                    return;
                }
                ClassSelectActivity.startAty(school);
            }
        });
    }
}
