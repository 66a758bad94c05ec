/*
 * Lets a parent write a note about one child and attach photos, then submit it through the
 * presenter. initData asks the presenter for the child's info, and showChildInfo stores the bean
 * that getStuId later reads. The toolbar's submit item calls the presenter, which gets the child
 * id, the text and the photo paths through the IAddNewFamilyShow methods here. Tapping the grid's
 * footer checks the photo cap and album permission, then opens the Matisse picker, and
 * onActivityResult appends the chosen paths. finishAty posts an event before closing the screen.
 */
package com.cmcc.amazingclass.parent.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.ui.adapter.PhotoAdapter;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.bean.ChildScoreDataBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.MatisseUtils;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.decoration.GridItemDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.event.AddNewFamilyShowEvent;
import com.cmcc.amazingclass.parent.presenter.AddNewFamilyShowPersenter;
import com.cmcc.amazingclass.parent.presenter.view.IAddNewFamilyShow;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.zhihu.matisse.Matisse;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AddNewFamilyShowActivity extends BaseMvpActivity<AddNewFamilyShowPersenter>
        implements IAddNewFamilyShow {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.child_name)
    TextView childName;
    @BindView(R.id.input_edit)
    EditText inputEdit;
    @BindView(R.id.input_num)
    TextView inputNum;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    private PhotoAdapter mPhotoAdapter;
    private View addPhotosFooterView;
    private final int ADD_FAMILY_PERMISSION = 119;
    /**
     * Upper bound on photos; startAddPhoto subtracts the current count from it to get how many
     * more the picker may return.
     */
    private final int ADD_FAMILY_MAX_PHOTO_NUM = 99;
    /**
     * Request code for the picker; onActivityResult reacts only to results carrying this value.
     */
    private final int ADD_FAMILY_SELECTOR = 85;
    /**
     * Stays null until the presenter calls showChildInfo, and getStuId returns "" while it is
     * null.
     */
    private ChildScoreDataBean childScoreDataBean;

    @Override
    public AddNewFamilyShowPersenter getPresenter() {
        return new AddNewFamilyShowPersenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> onBackPressed());
        statusBarShadow.titleToolBar.inflateMenu(R.menu.submit);
        // Any menu item click submits, because the submit menu is the only one inflated; returning
        // true marks the click as handled.
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            mPresenter.submit();
            return true;
        });
        mPhotoAdapter = new PhotoAdapter();
        rvPhotos.setAdapter(mPhotoAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvPhotos.setLayoutManager(gridLayoutManager);
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(this);
        builder.color(R.color.white)
                .size(15);
        rvPhotos.addItemDecoration(builder.build());
        rvPhotos.setNestedScrollingEnabled(false);
        // Inflated with no parent and set as the adapter footer, so the add tile comes after all
        // chosen photos and opens the picker.
        addPhotosFooterView = LayoutInflater.from(this).inflate(R.layout.footer_album_photo, null);
        addPhotosFooterView.setOnClickListener(v -> startAddPhoto());
        mPhotoAdapter.setFooterView(addPhotosFooterView);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) return;
                // Only shows the count, e.g. 12 typed characters give "12/1000".
                inputNum.setText(s.length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getLastChildInfo();
    }

    @AfterPermissionGranted(ADD_FAMILY_PERMISSION)
    private void startAddPhoto() {
        // For example, with 96 photos already added, 3 remain and the picker is capped at 3; at 99
        // the method shows a toast and stops.
        int remainSelectorCount = ADD_FAMILY_MAX_PHOTO_NUM - mPhotoAdapter.getData().size();
        if (remainSelectorCount == 0) {
            ToastUtils.showShort("最多选择99张图片");
            return;
        }
        // Without album permission it asks for it and returns; a later grant re-enters this method
        // through the annotation.
        if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.ALBUM_PERMS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_album), ADD_FAMILY_PERMISSION, CommonConstant.permission.ALBUM_PERMS);
            return;
        }
        MatisseUtils.from(this)
                .maxSelectable(remainSelectorCount)
                .forResult(ADD_FAMILY_SELECTOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_FAMILY_SELECTOR) {
            if (resultCode == RESULT_OK) {
                // A cancelled or empty result leaves the photo list unchanged.
                if (data == null) {
                    return;
                }
                List<String> listPath = Matisse.obtainPathResult(data);
                listPath = StringUtils.getListRemoveNull(listPath);
                // New paths are appended after the photos already shown, so repeated picks add to
                // the grid.
                mPhotoAdapter.addData(listPath);
            }
        }
    }

    @Override
    public String getStuId() {
        // Returns "" before child info arrives, otherwise the numeric student id as text, e.g. 305
        // becomes "305".
        return childScoreDataBean == null ? "" : String.valueOf(childScoreDataBean.getStuId());
    }

    @Override
    public void showChildInfo(ChildScoreDataBean childScoreDataBean) {
        this.childScoreDataBean = childScoreDataBean;
        // Reads the bean without a null check, so the presenter must pass a loaded bean.
        childName.setText(childScoreDataBean.getStuName());
    }

    @Override
    public String getInputContent() {
        return inputEdit.getText().toString();
    }

    @Override
    public List<String> getPhotos() {
        return mPhotoAdapter.getData();
    }

    @Override
    public void finishAty() {
        // The event goes out before finish so that subscribers can react to the new entry while
        // this screen closes.
        AddNewFamilyShowEvent addNewFamilyShowEvent = new AddNewFamilyShowEvent();
        EventBusTool.postEvent(addNewFamilyShowEvent);
        finish();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_add_new_family_show;
    }
}
