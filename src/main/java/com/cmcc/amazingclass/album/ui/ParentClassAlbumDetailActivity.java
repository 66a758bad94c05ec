/*
 * Parent-side album detail screen: it reuses the base detail screen and adds a student id read
 * from the launch bundle, which it exposes through getStudentId. The two startAty overloads build
 * the bundle that the base screen and initData read.
 */
package com.cmcc.amazingclass.album.ui;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.album.presenter.ParentClassAalbumDetailPresenter;
import com.cmcc.amazingclass.album.presenter.view.IParentClassAalbumDetail;

public class ParentClassAlbumDetailActivity
  extends BaseClassAlbumDetailActivity<ParentClassAalbumDetailPresenter>
  implements IParentClassAalbumDetail {

  private String mStudentId;

  @Override
  public ParentClassAalbumDetailPresenter getPresenter() {
    return new ParentClassAalbumDetailPresenter();
  }

  @Override
  public String getStudentId() {
    return mStudentId;
  }

  @Override
  protected void initData() {
    // Read before super.initData so the id is already set if base setup calls getStudentId; a
    // missing or null value becomes "".
    mStudentId = getIntent().getExtras().getString("key_student_id", "");
    super.initData();
  }

  public static void startAty(int position, int albumId, boolean isScrollToComment, String studentId) {
    Bundle bundle = new Bundle();
    bundle.putInt("key_album_position", position);
    bundle.putInt("key_album_id", albumId);
    bundle.putBoolean("key_is_scroll_to_comment", isScrollToComment);
    bundle.putString("key_student_id", studentId);
    ActivityUtils.startActivity(bundle, ParentClassAlbumDetailActivity.class);
  }

  /**
   * Same launch, but without scrolling to the comments.
   */
  public static void startAty(int position, int albumId, String studentId) {
    startAty(position, albumId, false, studentId);
  }
}
