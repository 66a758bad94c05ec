/*
 * Lets the user choose a student's avatar and returns its path or URL to the caller. The current
 * icon arrives in the launch extras and is shown at once. The presenter loads system icons into a
 * four-column grid, and tapping one only previews it, while Save returns the previewed icon. The
 * custom button first checks album permission and then opens a picker for one image, and a
 * successful pick is returned straight away without Save.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.MatisseUtils;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.lesson.presenter.SelectStudentHeadPresenter;
import com.cmcc.amazingclass.lesson.presenter.view.ISelectStudentHead;
import com.cmcc.amazingclass.lesson.ui.adapter.StudentIconAdapter;
import com.cmcc.amazingclass.skill.bean.SkillIconBean;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.zhihu.matisse.Matisse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SelectStudentHeadActivity extends BaseMvpActivity<SelectStudentHeadPresenter> implements
    ISelectStudentHead {

  /**
   * Request code used by startAty, so the caller can match the returned KEY_STUDENT_ICON result.
   */
  public static final int QUEST_CODE = 1002;
  @BindView(R.id.btn_back)
  TextView btnBack;
  @BindView(R.id.img_icon)
  CircleImageView imgIcon;
  @BindView(R.id.btn_custom_icon)
  Button btnCustomIcon;
  @BindView(R.id.tv_photo_num)
  TextView tvPhotoNum;
  @BindView(R.id.btn_save)
  Button btnSave;
  @BindView(R.id.rv_system_photo)
  RecyclerView rvSystemPhoto;

  private String studentIcon;
  public static final String KEY_STUDENT_ICON = "key_student_icon";
  private StudentIconAdapter photoSystemAdapter;
  /**
   * Request code of the album picker, checked in onActivityResult.
   */
  public static final int RC_ALBUM_SELECTOR = 1004;

  @Override
  public SelectStudentHeadPresenter getPresenter() {
    return new SelectStudentHeadPresenter();
  }

  @Override
  protected void initViews() {
    super.initViews();
    Intent intent = getIntent();
    // Expects the "icon" extra that startAty writes; with no extras at all, getExtras returns null
    // and this line fails.
    studentIcon = intent.getExtras().getString("icon");
    Glide.with(this).load(studentIcon).into(imgIcon);

    photoSystemAdapter = new StudentIconAdapter();
    rvSystemPhoto.setAdapter(photoSystemAdapter);
    GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
    rvSystemPhoto.setLayoutManager(manager);
  }

  @Override
  protected void initData() {
    super.initData();
    // The presenter answers through showIconList.
    mPresenter.getSystemSkillIconList();
  }

  @Override
  protected void initEvent() {
    super.initEvent();
    btnBack.setOnClickListener(view -> finish());
    // Only replaces and previews the pending icon; nothing is returned until Save is pressed.
    photoSystemAdapter.setOnItemClickListener((adapter, view, position) -> {
      SkillIconBean item = photoSystemAdapter.getItem(position);
      studentIcon = item.getUrl();
      Glide.with(SelectStudentHeadActivity.this).load(studentIcon).into(imgIcon);
    });
    btnSave.setOnClickListener(view -> setResult());
    btnCustomIcon.setOnClickListener(view -> {
      startAddPhoto();
    });
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled picks, other request codes and null data are ignored.
    if (requestCode == RC_ALBUM_SELECTOR && resultCode == RESULT_OK && data != null) {
      //选图返回结果
      List<String> paths = Matisse.obtainPathResult(data);
      // Null paths are removed first, so an all-null result changes nothing.
      List<String> newlist = StringUtils.getListRemoveNull(paths);
      if (Helper.isNotEmpty(newlist)) {
        // Only the first path counts, since the picker allows a single image.
        studentIcon = newlist.get(0);
        setResult();
      }
    }
  }

  /**
   * Returns whatever studentIcon currently holds, which is the original icon if nothing was
   * chosen, and closes the screen.
   */
  private void setResult() {
    Bundle bundle = new Bundle();
    bundle.putString(KEY_STUDENT_ICON, studentIcon);
    Intent intent = new Intent();
    intent.putExtras(bundle);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void showIconList(List<SkillIconBean> list) {
    // The label shows the number of system icons.
    tvPhotoNum.setText("系统头像（" + list.size() + "）");
    photoSystemAdapter.setNewData(list);
  }

  private static final int RC_ALBUM_PERMISSION = 109;

  /**
   * Runs again on its own once RC_ALBUM_PERMISSION is granted, so the picker opens after the
   * permission dialog without a second tap.
   */
  @AfterPermissionGranted(RC_ALBUM_PERMISSION)
  public void startAddPhoto() {
    //进入相册选择
    if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.ALBUM_PERMS)) {
      EasyPermissions.requestPermissions(this,
          getString(R.string.hint_permission_album), RC_ALBUM_PERMISSION,
          CommonConstant.permission.ALBUM_PERMS);
    } else {
      MatisseUtils.from(this)
          .maxSelectable(1)
          .forResult(RC_ALBUM_SELECTOR);
    }
  }

  @Override
  public int setResLayoutId() {
    return R.layout.activity_select_student_icon;
  }

  public static void startAty(Activity activity, String icon) {
    Bundle bundle = new Bundle();
    bundle.putString("icon", icon);
    ActivityUtils.startActivityForResult(bundle, activity, SelectStudentHeadActivity.class,
        QUEST_CODE);
  }
}
