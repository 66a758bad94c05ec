/*
 * Edits one skill handed in by startAty: its icon, name, behaviour type, score, tags and group.
 * Every change is written onto the SkillBean taken from the intent. initViews reads the lesson and
 * skill beans and seeds the current group, then showSkillData fills the fields and wires the
 * listeners. Type and group lists come from the presenter through showSkillProperty and
 * showSkillGroup, and tags return through onActivityResult with request code 3. checkContent
 * enables commit only when a score, a name and a type are all set; on commit the presenter reads
 * the IEditSkill getters, and error turns the button back on.
 */
package com.cmcc.amazingclass.skill.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.common.bean.SkillPropertyBean;
import com.cmcc.amazingclass.common.ui.dialog.BasePickDialog;
import com.cmcc.amazingclass.common.utils.FilterPatternUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.skill.bean.SkillTagBean;
import com.cmcc.amazingclass.skill.bean.StuSkillModelBean;
import com.cmcc.amazingclass.skill.presenter.EditSkillPresenter;
import com.cmcc.amazingclass.skill.presenter.view.IEditSkill;
import com.cmcc.amazingclass.skill.ui.adapter.SkillValueAdapter;
import com.cmcc.amazingclass.skill.ui.dialog.SkillIconDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EditSkillActivity extends BaseMvpActivity<EditSkillPresenter> implements IEditSkill {

  @BindView(R.id.status_bar_shadow)
  MainStatusBar statusBarShadow;
  @BindView(R.id.btn_commit)
  Button btnCommit;
  @BindView(R.id.btn_edit_skill_icon)
  RelativeLayout btnEditSkillIcon;
  @BindView(R.id.img_score_icon)
  CircleImageView imgScoreIcon;
  @BindView(R.id.ev_score_name)
  EditText evScoreName;
  @BindView(R.id.tv_score_tpye)
  TextView tvScoreTpye;
  @BindView(R.id.tv_skill_tag)
  TextView tvSkillTag;
  @BindView(R.id.tv_skill_group)
  TextView tvSkillGroup;

  @BindView(R.id.rv_score)
  RecyclerView rvScore;

  private SidebarClassBean mLessonBean;
  private SkillBean mSkillBean;
  /**
   * The group chosen for the skill; null means none, which getSkillModelGroupId sends as 0.
   */
  private StuSkillModelBean chooseStuSkillModeBean;
  private SkillValueAdapter valueAdapter;
  /**
   * Behaviour types cached from the first fetch, so later taps reopen the picker without asking
   * the presenter again.
   */
  private List<SkillPropertyBean> skillPropertyBeansResult;

  @Override
  public EditSkillPresenter getPresenter() {
    return new EditSkillPresenter();
  }

  @Override
  protected void initViews() {
    super.initViews();
    statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());

    Intent intent = getIntent();
    // With no intent the screen closes before any field is read.
    if (Helper.isEmpty(intent)) {
      finish();
      return;
    }
    mLessonBean = (SidebarClassBean) intent.getExtras()
        .getSerializable("key_lesson_bean");

    mSkillBean = (SkillBean) intent.getExtras().getSerializable("key_skill_bean");

    // An id above 0 means the skill already has a group, so that group is shown as the current
    // choice.
    if (mSkillBean.getSkillModelGroupId() > 0) {
      chooseStuSkillModeBean = new StuSkillModelBean();
      chooseStuSkillModeBean.id = mSkillBean.getSkillModelGroupId();
      chooseStuSkillModeBean.name = mSkillBean.skillModelGroupName;
    }
    showSkillData();
  }

  @Override
  public int setResLayoutId() {
    return R.layout.activity_edit_skill;
  }

  private void setSkillIcon(String url) {
    Glide.with(this).load(url).into(imgScoreIcon);
    // The URL is also stored on the bean, and getSkillIcon returns it from there.
    mSkillBean.setSkillIconUrl(url);
  }

  private void showIconDialog() {
    SkillIconDialog dialog = new SkillIconDialog();
    dialog.setOnSkillIconListener(iconUrl -> {
      setSkillIcon(iconUrl);
      checkContent();
    });

    dialog.show(getSupportFragmentManager(), SkillIconDialog.class.getName());
  }

  private void checkContent() {

    // A score of -99 counts as unset; the group picker refuses it too. Commit stays disabled until
    // the score is set and the name and type texts are non-empty.
    if ((mSkillBean.getSkillValue() == -99) || evScoreName.getText().length() == 0
        || tvScoreTpye.getText().length() == 0
        ) {

      btnCommit.setEnabled(false);
    } else {
      btnCommit.setEnabled(true);
    }
  }


  public void showSkillData() {

    //头像
    setSkillIcon(mSkillBean.getSkillIconUrl());

    //name
    evScoreName.setText(mSkillBean.getSkillName());
    //过滤
    InputFilter filter = FilterPatternUtils.getUtils().getEditTextNumberCharAndChineseFilter();
    // Applied after the initial name is set, so only later input passes through this filter; it
    // also replaces any filters from the layout.
    evScoreName.setFilters(new InputFilter[]{filter});
    tvScoreTpye.setText(mSkillBean.getSkillProName());

    //分组
    if (Helper.isNotEmpty(chooseStuSkillModeBean)) {
      tvSkillGroup.setText(chooseStuSkillModeBean.name);
    }

    //分数布局
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL,
        false);
    rvScore.setLayoutManager(gridLayoutManager);
    valueAdapter = new SkillValueAdapter();
    rvScore.setAdapter(valueAdapter);

    //设置分数
    valueAdapter.setOnSkillValueListener(score -> {
      // A -99 from the adapter is ignored, and the current score stays as it is.
      if (score == -99) {
        return;
      }
      int skillValue = mSkillBean.getSkillValue();
      int afterValue = mSkillBean.getSkillValue() + score;
      // afterValue minus skillValue equals score, so this clears the group when the score's sign
      // flips. For example, old 2 and new -1 give 1 <= 2, so the group is cleared; old 2 and new 3
      // give 5, so it is kept. Groups are fetched by sign, so a group picked for the other sign is
      // dropped.
      if (((skillValue > 0) && (afterValue <= skillValue))
          || ((skillValue <= 0) && (afterValue > skillValue))) {
        if (Helper.isNotEmpty(chooseStuSkillModeBean)) {
          chooseStuSkillModeBean = null;
          tvSkillGroup.setText("");
          ToastUtils.showShort("请重新选择分组");
        }
      }

      // Stores the picked score itself, not afterValue.
      mSkillBean.setSkillValue(score);
      checkContent();
    });
    //设置默认显示
    valueAdapter.setSocre(mSkillBean.getSkillValue());

    btnCommit.setOnClickListener(view -> {
      // Disabled at once so repeated taps do not send the edit twice; error() enables it again.
      btnCommit.setEnabled(false);
      mPresenter.editSkill();
    });

    tvSkillTag.setText(SkillTagBean.getTagNames(mSkillBean.getList()));

    //listener
    evScoreName.addTextChangedListener(new OnTextChangedListener() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        checkContent();
      }
    });
    tvSkillTag.addTextChangedListener(new OnTextChangedListener() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        checkContent();
      }
    });

    tvScoreTpye.addTextChangedListener(new OnTextChangedListener() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        checkContent();
      }
    });

    imgScoreIcon.setOnClickListener(view -> showIconDialog());
    //行为
    tvScoreTpye.setOnClickListener(view -> {

      if (Helper.isNotEmpty(skillPropertyBeansResult)) {
        showSkillProperty(skillPropertyBeansResult);
      } else {
        mPresenter.getSkillProperty();
      }
    });
    //标签
    tvSkillTag.setOnClickListener(view -> {
      // Request code 3 is the one onActivityResult checks to read the chosen tags back.
      SelectSkillTagActivity.startAty(this, 3,
          mLessonBean.getSchoolId(), mSkillBean.getList());
    });
    //分组
    tvSkillGroup.setOnClickListener(view -> {
      if (mSkillBean.getSkillValue() == -99) {
        ToastUtils.showShort("请选择分值");
        return;
      }
      // Groups are fetched by score sign: type 1 for a positive score, 2 for zero or below.
      String type = mSkillBean.getSkillValue() > 0 ? "1" : "2";
      mPresenter.getSkillGroup(type);
    });
  }

  @Override
  public void showSkillProperty(List<SkillPropertyBean> skillPropertyBeans) {
    this.skillPropertyBeansResult = skillPropertyBeans;
    BasePickDialog dialog = new BasePickDialog.Builder(this)
        .setTitleName("行为归类")
        .setDataList(skillPropertyBeans)
        .setCurrentIndex(tvScoreTpye.getText().toString())
        .setOnPickSelectLitener(position -> {
          SkillPropertyBean bean = skillPropertyBeans.get(position);
          tvScoreTpye.setText(bean.getName());
          // Only the type id goes onto the bean, for getSkillPro; the name is only displayed.
          mSkillBean.setSkillPro(bean.getId());
        }).build();
    dialog.show(getSupportFragmentManager(), BasePickDialog.class.getName());
  }


  @Override
  public void showSkillGroup(List<StuSkillModelBean> list) {
    BasePickDialog dialog = new BasePickDialog.Builder(this)
        .setTitleName("表现分组")
        .setDataList(list)
        .setCurrentIndex(tvSkillGroup.getText().toString())
        .setOnPickSelectLitener(postion -> {
          tvSkillGroup.setText(list.get(postion).name);
          // Replaces any earlier group; getSkillModelGroupId sends this group's id.
          chooseStuSkillModeBean = list.get(postion);
        }).build();
    dialog.show(getSupportFragmentManager(), BasePickDialog.class.getName());

  }


  @Override
  public String getSkillId() {
    return String.valueOf(mSkillBean.getId());
  }

  @Override
  public String getSkillName() {
    return evScoreName.getText().toString();
  }

  @Override
  public int getSkillValue() {
    return mSkillBean.getSkillValue();
  }

  @Override
  public String getSkillPro() {
    return String.valueOf(mSkillBean.getSkillPro());
  }

  @Override
  public String getSkillIcon() {
    return mSkillBean.getSkillIconUrl();
  }

  @Override
  public String getSkillTagIds() {
    return SkillTagBean.getTagIds(mSkillBean.getList());
  }

  @Override
  public int getSkillModelGroupId() {
    // 0 when no group was chosen or a sign change cleared it.
    return chooseStuSkillModeBean != null ? chooseStuSkillModeBean.id : 0;
  }

  @Override
  public void finishAty() {
    finish();
  }

  @Override
  public void error() {
    btnCommit.setEnabled(true);
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Reads only results from the tag picker started with code 3 that returned OK with data.
    if (requestCode == 3 && resultCode == Activity.RESULT_OK && data != null) {
      List<SkillTagBean> beanList = (List<SkillTagBean>) data.getExtras()
          .getSerializable("key_skill_tags");

      // The new tag list replaces the old one on the bean, where getSkillTagIds reads it.
      mSkillBean.setList(beanList);
      tvSkillTag.setText(SkillTagBean.getTagNames(beanList));
    }

  }

  public static void startAty(SidebarClassBean item, SkillBean skillBean) {

    Bundle bundle = new Bundle();
    // These keys must match the ones initViews reads back.
    bundle.putSerializable("key_lesson_bean", item);
    bundle.putSerializable("key_skill_bean", skillBean);
    ActivityUtils.startActivity(bundle, EditSkillActivity.class);
  }
}
