/*
 * Teacher-side album list. On top of the base list it adds a toolbar menu for creating a post.
 * That menu checks the album permissions, opens an image picker, and passes the picked paths to
 * CreateAlbumActivity. An AlbumListEvent reloads the first page, and a GuideWeekEvent switches the
 * status bar between its normal style and the red-dot menu style. Item taps open the teacher
 * detail screen.
 */
package com.cmcc.amazingclass.album.ui.fragemnt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.event.AlbumListEvent;
import com.cmcc.amazingclass.album.listener.OnClassAlbumItemListener;
import com.cmcc.amazingclass.album.presenter.TAlbumListPresenter;
import com.cmcc.amazingclass.album.presenter.view.ITeacherAlbumList;
import com.cmcc.amazingclass.album.ui.CreateAlbumActivity;
import com.cmcc.amazingclass.album.ui.TeacherClassAalbumDetailActivity;
import com.cmcc.amazingclass.album.weiget.input.OnSendCommendLitener;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.utils.MatisseUtils;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.StatusBarSetting;
import com.cmcc.amazingclass.lesson.event.GuideWeekEvent;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述:教师端班级圈列表
 */
public class TAlbumListFragment extends BaseAlbumListFragment<TAlbumListPresenter> implements ITeacherAlbumList, OnClassAlbumItemListener, OnSendCommendLitener {

    private static final int RC_ALBUM_SELECTOR = 11;
    private static final int RC_ALBUM_PERMISSION = 109;


    public static TAlbumListFragment newInstance() {
        Bundle args = new Bundle();
        TAlbumListFragment fragment = new TAlbumListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TAlbumListPresenter getPresenter() {
        return new TAlbumListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        StatusBarSetting.setMainStatusBar(statusBarShadow);
        statusBarShadow.titleToolText.setText("班级圈");
        statusBarShadow.titleToolBar.inflateMenu(R.menu.add);
        statusBarShadow.titleToolBar.setOnMenuItemClickListener((menuItem) -> {
            // Without all ALBUM_PERMS the user is asked first; with them the picker opens at once.
            // Returning true marks the menu click as handled.
            if (!EasyPermissions.hasPermissions(getContext(), CommonConstant.permission.ALBUM_PERMS)) {
                EasyPermissions.requestPermissions(this,
                        getString(R.string.hint_permission_album),
                        RC_ALBUM_PERMISSION,
                        CommonConstant.permission.ALBUM_PERMS);
            } else {
                startAddAlbumPhoto();
            }
            return true;
        });
    }

    /**
     * The annotation ties this method to RC_ALBUM_PERMISSION, so EasyPermissions can run it once
     * that request is granted; it is also called directly when the permissions are already held.
     */
    @AfterPermissionGranted(RC_ALBUM_PERMISSION)
    private void startAddAlbumPhoto() {
        // Allows at most 99 images; the result returns to onActivityResult under
        // RC_ALBUM_SELECTOR.
        MatisseUtils.from(this).maxSelectable(99).forResult(RC_ALBUM_SELECTOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for the picker request code with a non-null intent goes on;
        // cancelling the picker does nothing.
        if (requestCode == RC_ALBUM_SELECTOR && resultCode == Activity.RESULT_OK && data != null) {
            List<String> mSelectPath = Matisse.obtainPathResult(data);
            // Null paths are dropped, and the result is copied into an ArrayList for
            // CreateAlbumActivity.startAty.
            mSelectPath = StringUtils.getListRemoveNull(mSelectPath);
            CreateAlbumActivity.startAty(new ArrayList<>(mSelectPath));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlbumListEvent(AlbumListEvent albumListEvent) {
        // Any AlbumListEvent triggers a full reload of the first page through the presenter.
        mPresenter.getAlbumList();
    }

    @Override
    public void onClickItemAlbumDetailed(int position, AlbumBean albumBean) {
        TeacherClassAalbumDetailActivity.startAty(position, albumBean.getDynamicId());
    }

    @Override
    public void onClickItemAlbumCommentNumber(int position, AlbumBean albumBean) {
        TeacherClassAalbumDetailActivity.startAty(position, albumBean.getDynamicId(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideWeekEvent(GuideWeekEvent event) {
        if (event != null) {
            // isShow selects the menu icon with the red dot; otherwise the default main status bar
            // style is restored. A null event is ignored.
            if (event.isShow) {
                StatusBarSetting.setGuideMainStatusBar(statusBarShadow, R.mipmap.ic_menu_black_red_dot);
            } else {
                StatusBarSetting.setMainStatusBar(statusBarShadow);
            }
        }
    }
}
