/*
 * Visibility picker screen: startAty opens it for a result with the current AlbumVisible under
 * key_album_visible, and the matching radio button is checked. Choosing a different option returns
 * the new value with RESULT_OK and closes the screen at once. Pressing the navigation button
 * closes it without a result.
 */
package com.cmcc.amazingclass.album.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.enums.AlbumVisible;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseActivity;

public class AlbumVisibleActivity extends BaseActivity {

    /**
     * Callers match this code in onActivityResult to read the chosen visibility.
     */
    public static final int REQUEST_CODE = 3;

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rb_all_parent_and_teacher)
    RadioButton rbAllParentAndTeacher;
    @BindView(R.id.rb_all_parent)
    RadioButton rbAllParent;
    @BindView(R.id.rb_only_oneself)
    RadioButton rbOnlyOneself;
    @BindView(R.id.rg_album_visible)
    RadioGroup rgAlbumVisible;


    private AlbumVisible mAlbumVisible;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_album_visible;
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());

        // Button labels come from the enum names, so the text always matches the value that will
        // be returned.
        rbOnlyOneself.setText(AlbumVisible.ONLY_ONESELF.getName());
        rbAllParent.setText(AlbumVisible.ALL_PARENTS.getName());
        rbAllParentAndTeacher.setText(AlbumVisible.ALL_PARENTS_AND_TEACHER.getName());

        // The extras must hold a non-null AlbumVisible; switching on a null enum throws a
        // NullPointerException.
        mAlbumVisible = (AlbumVisible) getIntent().getExtras().getSerializable("key_album_visible");
        switch (mAlbumVisible) {
            case ONLY_ONESELF:
                rbOnlyOneself.setChecked(true);
                break;
            case ALL_PARENTS:
                rbAllParent.setChecked(true);
                break;
            case ALL_PARENTS_AND_TEACHER:
                rbAllParentAndTeacher.setChecked(true);
                break;
        }

        // The listener is attached after the initial setChecked, so preselecting returns nothing;
        // tapping the already-checked button fires no change either.
        rgAlbumVisible.setOnCheckedChangeListener((group, i) -> {
            switch (i) {
                case R.id.rb_all_parent:
                    setResult(AlbumVisible.ALL_PARENTS);
                    break;
                case R.id.rb_all_parent_and_teacher:
                    setResult(AlbumVisible.ALL_PARENTS_AND_TEACHER);
                    break;
                case R.id.rb_only_oneself:
                    setResult(AlbumVisible.ONLY_ONESELF);
                    break;
            }
        });
    }

    /**
     * Overload of Activity.setResult that puts the value under the same key used for input, sets
     * RESULT_OK and finishes, so one tap both chooses and closes.
     */
    private void setResult(AlbumVisible albumVisible) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_album_visible", albumVisible);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    /**
     * The context must be an Activity because the result is delivered back to it with
     * REQUEST_CODE.
     */
    public static void startAty(Activity context, AlbumVisible albumVisible) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_album_visible", albumVisible);
        ActivityUtils.startActivityForResult(bundle,context,AlbumVisibleActivity.class,REQUEST_CODE);
    }
}
