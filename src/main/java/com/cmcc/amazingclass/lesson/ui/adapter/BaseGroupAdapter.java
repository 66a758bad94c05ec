/*
 * Base for group adapters; it holds a score type that subclasses read in convert to pick which
 * group score a row shows.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.common.bean.GroupBean;

public abstract class BaseGroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {
    public BaseGroupAdapter(int layoutResId) {
        super(layoutResId);
    }

    private int mScoreType;// selects which score the group items show; 0 shows none

    /**
     * Subclasses treat 1 as getScore and 2 as getAllStuScore; any other value leaves the shown
     * score at 0.
     */
    public int getmScoreType() {
        return mScoreType;
    }

    public void setmScoreType(int mScoreType) {
        this.mScoreType = mScoreType;
    }
}
