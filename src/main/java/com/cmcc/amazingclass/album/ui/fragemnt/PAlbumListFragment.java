/*
 * Parent-side album list built on the shared base list. It supplies its own presenter, reads the
 * child record passed through newInstance, and opens the parent detail screen when an item is
 * tapped. That record also provides the class id and student id that IParentAlbumList exposes
 * through getClassId and getStudentId.
 */
package com.cmcc.amazingclass.album.ui.fragemnt;

import android.os.Bundle;

import com.cmcc.amazingclass.album.listener.OnClassAlbumItemListener;
import com.cmcc.amazingclass.album.presenter.PAlbumListPresenter;
import com.cmcc.amazingclass.album.presenter.view.IParentAlbumList;
import com.cmcc.amazingclass.album.ui.ParentClassAlbumDetailActivity;
import com.cmcc.amazingclass.album.weiget.input.OnSendCommendLitener;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.ChildScoreDataBean;

/**
 * 描述:家长端班级圈列表
 */
public class PAlbumListFragment extends BaseAlbumListFragment<PAlbumListPresenter> implements IParentAlbumList, OnClassAlbumItemListener, OnSendCommendLitener {
    private ChildScoreDataBean mChildScoreDataBean;

    /**
     * Use this factory: initViews reads the bean back from the arguments under key_child_bean and
     * needs it to be there.
     */
    public static PAlbumListFragment newInstance(ChildScoreDataBean childScoreDataBean) {
        Bundle args = new Bundle();
        args.putSerializable("key_child_bean", childScoreDataBean);
        PAlbumListFragment fragment = new PAlbumListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PAlbumListPresenter getPresenter() {
        return new PAlbumListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener((view) -> getActivity().finish());
        // mChildScoreDataBean is set only here, so getClassId and getStudentId must not be called
        // before initViews.
        mChildScoreDataBean = (ChildScoreDataBean) getArguments().getSerializable("key_child_bean");
        statusBarShadow.titleToolText.setText(mChildScoreDataBean.getClassName());
    }

    @Override
    public String getClassId() {
        return mChildScoreDataBean.getClassId() + "";
    }

    @Override
    public String getStudentId() {
        return mChildScoreDataBean.getStuId() + "";
    }

    @Override
    public void onClickItemAlbumDetailed(int position, AlbumBean albumBean) {
        ParentClassAlbumDetailActivity.startAty(position, albumBean.getDynamicId(), getStudentId());
    }

    @Override
    public void onClickItemAlbumCommentNumber(int position, AlbumBean albumBean) {
        // The extra true argument tells a tap on the comment count apart from a tap on the post
        // itself.
        ParentClassAlbumDetailActivity.startAty(position, albumBean.getDynamicId(), true, getStudentId());
    }
}
