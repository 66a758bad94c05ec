/*
 * Detail screen for one album post that reuses the base detail screen's display and, each time
 * album data is shown, may add a toolbar menu whose popup asks the presenter to delete the post.
 * The menu appears only when the post's user id matches the cached user id. Static helpers pack
 * the list position, album id and scroll-to-comment flag into a Bundle and start this screen.
 */
package com.cmcc.amazingclass.album.ui;

import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.presenter.TeacherClassAalbumDetailPresenter;
import com.cmcc.amazingclass.album.presenter.view.ITeacherClassAalbumDetail;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;

/**
 * 老师管理班级圈
 */
public class TeacherClassAalbumDetailActivity extends BaseClassAlbumDetailActivity<TeacherClassAalbumDetailPresenter> implements ITeacherClassAalbumDetail {

    @Override
    public TeacherClassAalbumDetailPresenter getPresenter() {
        return new TeacherClassAalbumDetailPresenter();
    }

    /**
     * After the base class shows the data, the manager menu is checked again, so every refresh of
     * the album data passes through the ownership test below.
     */
    @Override
    public void showAlbumData(AlbumBean mAlbumBean) {
        super.showAlbumData(mAlbumBean);
        setManagerMenu(mAlbumBean);
    }

    /**
     * 设置管理员菜单
     * @param mAlbumBean
     */
    private void setManagerMenu(AlbumBean mAlbumBean) {
        String userId = UserCacheUtils.getUserId();
        // The numeric author id is turned into a string so it can be compared with the cached id;
        // for any other user the toolbar is left untouched.
        if (!String.valueOf(mAlbumBean.getUserId()).equals(userId)){
            return;
        }
        Menu menu = statusBarShadow.titleToolBar.getMenu();
        MenuItem deleteAlbum = menu.findItem(R.id.album_detail_handler);
        // Inflation and listener setup happen only while no item with this id is in the toolbar
        // menu.
        if (deleteAlbum==null) {
            statusBarShadow.titleToolBar.inflateMenu(R.menu.dot);
            // Any toolbar item tap opens a popup anchored to the end of the toolbar, and picking
            // any popup item sends the post's dynamic id, as a string, to the presenter's delete
            // call.
            statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
                PopupMenu popupMenu = new PopupMenu(this, statusBarShadow.titleToolBar, Gravity.END);
                popupMenu.inflate(R.menu.delete_class_ablum);
                popupMenu.setOnMenuItemClickListener( item1 -> {
                    popupMenu.dismiss();
                    mPresenter.deleteAlbum(String.valueOf(mAlbumBean.getDynamicId()));
                    return true;
                });
                popupMenu.show();
                return true;
            });
        }
    }

    /**
     * 启动Activity
     * @param albumPosition
     * @param albumId
     * @param isScrollToComment 是否滚动至评论
     */
    public static void startAty(int albumPosition, int albumId, boolean isScrollToComment){
        // Extras go under the string keys "key_album_position", "key_album_id" and
        // "key_is_scroll_to_comment".
        Bundle bundle = new Bundle();
        bundle.putInt("key_album_position",albumPosition);
        bundle.putInt("key_album_id", albumId);
        bundle.putBoolean("key_is_scroll_to_comment",isScrollToComment);
        ActivityUtils.startActivity(bundle,TeacherClassAalbumDetailActivity.class);
    }
    /**
     * Convenience overload that opens the post without scrolling to the comments.
     */
    public static void startAty(int albumPosition, int albumId) {
        startAty(albumPosition, albumId, false);
    }
}
