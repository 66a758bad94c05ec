/*
 * Pages through submissions with one CommentDetailFragment each, built from the SubmitBean at that
 * position. Live fragments are tracked by position through weak references, which are added in
 * instantiateItem and dropped in destroyItem. remove deletes a submission from the very list the
 * caller passed in. Because getItemPosition always answers POSITION_NONE, every page is then
 * rebuilt, so the pager shows the shifted list.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.work.bean.SubmitBean;
import com.cmcc.amazingclass.work.ui.fragment.CommentDetailFragment;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 点评滑动列表
 *
 */
public class CommentWorkPageAdapater extends FragmentStatePagerAdapter{

    private List<SubmitBean> submitBeans;

    /**
     * Weak references let the fragment manager free pages without this map keeping them alive.
     */
    private SparseArray<WeakReference<Fragment>> registeredFragments = new SparseArray<>();

    public CommentWorkPageAdapater(FragmentManager fm,List<SubmitBean> submitBeans ) {
        super(fm);
        this.submitBeans = submitBeans;
    }

    @Override
    public Fragment getItem(int position) {
        CommentDetailFragment fragment = CommentDetailFragment.newInstance(submitBeans.get(position));
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CommentDetailFragment fragment = (CommentDetailFragment) super.instantiateItem(container, position);
        WeakReference<Fragment> fragmentWeakReference = new WeakReference<>(fragment);
        registeredFragments.put(position,fragmentWeakReference);
        return fragment;
    }

    @Override
    public int getCount() {
        if (Helper.isEmpty(submitBeans)){
            return 0;
        }
        return submitBeans.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * 删除item
     */
    public void remove(int pos){
        submitBeans.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Without this, the pager would keep the old fragment at each position after a removal and
        // go on showing a stale submission.
        return POSITION_NONE;
    }
}
