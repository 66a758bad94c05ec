/*
 * Lets a user compose an album post: pick photos, write text with emoji, choose a location, a
 * visibility level and target classes, then hand everything to the presenter for upload. initViews
 * sets up the toolbar and class list, initData fills the photo grid from the launch bundle and
 * sets the default location and visibility, and initEvent hooks up the buttons. Visibility and
 * class choices come back through onActivityResult, and location through a PoiInfoEvent. The
 * latest choices live in mPoiInfo, mAlbumVisible and the two adapters, and the release menu item
 * reads them all.
 */
package com.cmcc.amazingclass.album.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.enums.AlbumVisible;
import com.cmcc.amazingclass.album.event.PoiInfoEvent;
import com.cmcc.amazingclass.album.presenter.CreateAlbumPresenter;
import com.cmcc.amazingclass.album.presenter.view.ICreateAlbum;
import com.cmcc.amazingclass.album.ui.adapter.PhotoAdapter;
import com.cmcc.amazingclass.album.ui.adapter.SelectCreateAlbumClassAdapter;
import com.cmcc.amazingclass.classes.ui.SelectUserClassListActivity;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.ui.dialog.emoji.EmojiDialog;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.MatisseUtils;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.MaxHeightRecyclerView;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.decoration.GridItemDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 创建照片集
 */
public class CreateAlbumActivity extends BaseMvpActivity<CreateAlbumPresenter>
    implements ICreateAlbum {

  @BindView(R.id.status_bar_shadow)
  MainStatusBar statusBarShadow;
  @BindView(R.id.et_content)
  EditText etContent;
  @BindView(R.id.btn_emoji)
  ImageView btnEmoji;
  @BindView(R.id.tv_content_lenght)
  TextView tvContentLenght;
  @BindView(R.id.tv_location)
  TextView tvLocation;
  @BindView(R.id.btn_location)
  LinearLayout btnLocation;
  @BindView(R.id.tv_album_visible)
  TextView tvAlbumVisible;
  @BindView(R.id.btn_visible)
  LinearLayout btnVisible;
  @BindView(R.id.rv_photos)
  RecyclerView rvPhotos;
  @BindView(R.id.btn_add_class)
  RelativeLayout btnAddClass;
  @BindView(R.id.rv_class_list)
  MaxHeightRecyclerView rvClassList;

  /**
   * Request code for the photo picker; onActivityResult matches it to append the picked paths.
   */
  private static final int RC_ALBUM_SELECTOR = 12;
  /**
   * Request code for the location permission; it also marks setLocation as the method to run again
   * once permission is granted.
   */
  public static final int RC_PERMS_LOCATION = 104;

  private PhotoAdapter photoAdapter;
  private SelectCreateAlbumClassAdapter classAdapter;

  /**
   * Paths passed in at launch, given to the photo adapter as its starting data.
   */
  private List<String> mPhotoList;
  /**
   * Visibility used until a result with request code 3 replaces it.
   */
  private AlbumVisible mAlbumVisible = AlbumVisible.ALL_PARENTS_AND_TEACHER;
  /**
   * Starts as a PoiInfo named "不显示" (don't show) with uid "-1", and is replaced by each
   * PoiInfoEvent.
   */
  private PoiInfo mPoiInfo;

  @Override
  public CreateAlbumPresenter getPresenter() {
    return new CreateAlbumPresenter();
  }

  @Override
  public int setResLayoutId() {
    return R.layout.activity_album_create;
  }

  @Override protected boolean isRegisterEvent() {
    return true;
  }

  @Override protected void initViews() {
    super.initViews();
    statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());

    statusBarShadow.titleToolBar.inflateMenu(R.menu.release);

    // Both checks must pass before upload; returning true consumes the click either way, and the
    // screen finishes only after the presenter has been handed the data.
    statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
      if (Helper.isEmpty(photoAdapter.getData())) {
        showMessage("至少选择一张照片");
        return true;
      }
      if (Helper.isEmpty(classAdapter.getData())) {
        showMessage("请选择要发布的班级");
        return true;
      }

      // Sends the classes, visibility, raw text, photo paths and current location, which is the
      // uid "-1" one if none was chosen.
      mPresenter
          .startUpPhoto(classAdapter.getData(), mAlbumVisible, etContent.getText().toString(),
              photoAdapter.getData(), mPoiInfo);
      finish();
      return true;
    });

    // The class adapter starts empty, and only a result with request code 1089 fills it, so
    // releasing before that shows "请选择要发布的班级".
    classAdapter = new SelectCreateAlbumClassAdapter();
    rvClassList.setAdapter(classAdapter);

    // Classes are laid out as wrapping chips: rows fill from the start edge and wrap onto the next
    // line when full.
    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
    layoutManager.setFlexWrap(FlexWrap.WRAP);
    layoutManager.setFlexDirection(FlexDirection.ROW);
    layoutManager.setAlignItems(AlignItems.STRETCH);
    layoutManager.setJustifyContent(JustifyContent.FLEX_START);

    rvClassList.setLayoutManager(layoutManager);
  }

  @Override protected void initData() {
    super.initData();
    Bundle bundle = getIntent().getExtras();
    // startAty always puts this key.
    mPhotoList = bundle.getStringArrayList("key_photo_list");

    photoAdapter = new PhotoAdapter(mPhotoList);

    View footerView = LayoutInflater.from(this).inflate(R.layout.footer_album_photo, null);
    // The add tile opens the picker limited to the slots remaining out of 99: with 40 photos
    // selectCount is 59, and at exactly 99 a toast shows instead.
    footerView.setOnClickListener(v -> {
      int selectCount = 99 - photoAdapter.getData().size();
      if (selectCount == 0) {
        ToastUtils.showShort("最多选择99张图片");
        return;
      }
      MatisseUtils
          .from(this)
          .maxSelectable(selectCount)
          .forResult(RC_ALBUM_SELECTOR);
    });

    // Set as the adapter's header, so the add tile comes before the photos.
    photoAdapter.setHeaderView(footerView);

    rvPhotos.setAdapter(photoAdapter);

    // Three columns, with 10-unit white gaps drawn by the decoration below.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
    rvPhotos.setLayoutManager(layoutManager);

    GridItemDecoration.Builder builder = new GridItemDecoration.Builder(this);
    builder
        .color(R.color.white)
        .size(10);
    rvPhotos.addItemDecoration(builder.build());

    // Default location sent with the post when the user picks none; the location screen also
    // receives it.
    mPoiInfo = new PoiInfo();
    mPoiInfo.setName("不显示");
    mPoiInfo.setUid("-1");

    tvLocation.setText(mPoiInfo.getName());

    tvAlbumVisible.setText(mAlbumVisible.getName());
  }

  @Override protected void initEvent() {
    super.initEvent();

    etContent.addTextChangedListener(new OnTextChangedListener() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against 500, e.g. 12 characters gives "12/500"; the counter
        // itself does not limit input.
        tvContentLenght.setText(s.length() + "/500");
      }
    });

    btnEmoji.setOnClickListener(v -> {
      EmojiDialog emojiDialog = new EmojiDialog(this);
      emojiDialog.showDialog(btnEmoji);

      emojiDialog.setOnEmojiItemClickListener(emoji -> {
        // An emoji is appended only while the text is at most 498 characters long; the text is
        // rebuilt and the cursor moved to the end, so typing continues after the emoji.
        if (etContent.length() <= 498) {
          StringBuffer stringBuffer = new StringBuffer(etContent.getText());
          stringBuffer.append(emoji);
          etContent.setText(stringBuffer);
          etContent.setSelection(stringBuffer.length());
          etContent.requestFocus();
        }
      });
    });

    btnLocation.setOnClickListener(v -> setLocation());

    // Passes the current visibility along; a result with request code 3 brings back the new one.
    btnVisible.setOnClickListener(v -> AlbumVisibleActivity.startAty(this, mAlbumVisible));

    btnAddClass.setOnClickListener(v -> SelectUserClassListActivity.startAty(this));
  }

  /**
   * With permission granted, this opens the location picker with the current PoiInfo; otherwise it
   * asks for the permission, and the annotation makes EasyPermissions call this method again after
   * the grant.
   */
  @AfterPermissionGranted(RC_PERMS_LOCATION)
  public void setLocation() {
    String[] permsSD = CommonConstant.permission.LOCATION_PERMS;
    if (!EasyPermissions.hasPermissions(this, permsSD)) {
      EasyPermissions.requestPermissions(this, "附近位置信息需要定位权限", RC_PERMS_LOCATION, permsSD);
    } else {
      AlbumLocatioActivity.startAty(mPoiInfo);
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Picked paths have null entries removed before they are appended to the grid.
    if (requestCode == RC_ALBUM_SELECTOR
        && resultCode == RESULT_OK
        && data != null) {
      List<String> list = Matisse.obtainPathResult(data);
      list = StringUtils.getListRemoveNull(list);

      photoAdapter.addData(list);
    } else if (requestCode == 3
        && resultCode == RESULT_OK
        && data != null) {
      // Request code 3 returns an AlbumVisible under key_album_visible, which replaces the current
      // value and its label.
      Bundle bundle = data.getExtras();
      mAlbumVisible = (AlbumVisible) bundle.getSerializable("key_album_visible");

      tvAlbumVisible.setText(mAlbumVisible.getName());
    } else if (requestCode == 1089 && data != null) {
      Bundle bundle = data.getExtras();
      List list = (List) bundle.getSerializable("key_result_class_list");
      classAdapter.setNewData(list);
    }
  }

  /**
   * Launches this screen with the given paths under key_photo_list, the key initData reads.
   */
  public static void startAty(ArrayList<String> photoList) {
    Bundle bundle = new Bundle();
    bundle.putStringArrayList("key_photo_list", photoList);

    ActivityUtils.startActivity(bundle, CreateAlbumActivity.class);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPoiInfoEvent(PoiInfoEvent event) {
    mPoiInfo = event.poiInfo;
    tvLocation.setText(mPoiInfo.getName());
  }
}
