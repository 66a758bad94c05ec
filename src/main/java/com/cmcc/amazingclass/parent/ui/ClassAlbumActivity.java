/*
 * Hosts the album list for one child. It reads the ChildScoreDataBean that startAty put under
 * key_child_beans and adds a PAlbumListFragment built from it into content_frame.
 */
package com.cmcc.amazingclass.parent.ui;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.ui.fragemnt.PAlbumListFragment;
import com.cmcc.amazingclass.common.bean.ChildScoreDataBean;
import com.velradex.core.ui.activity.BaseActivity;

public class ClassAlbumActivity extends BaseActivity {


    @Override
    protected void initViews() {
        super.initViews();
        // There is no null check: started without startAty, getExtras() can be null and this
        // throws. A null bean would be passed on to newInstance as is.
        ChildScoreDataBean serializable = (ChildScoreDataBean) getIntent().getExtras().getSerializable("key_child_beans");
        FragmentUtils.add(getSupportFragmentManager(), PAlbumListFragment.newInstance(serializable), R.id.content_frame);

    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_class_album;
    }

    public static void startAty(ChildScoreDataBean childScoreDataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_child_beans", childScoreDataBean);
        ActivityUtils.startActivity(bundle, ClassAlbumActivity.class);
    }
}
