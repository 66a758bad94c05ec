/*
 * Screen for creating a class performance item. The user picks an icon, name, category and score,
 * and can optionally add tags, a group and sync options. CreateSkillPresenter submits the item by
 * reading back this activity's ICreateSkill getters. Every edit to a required field runs
 * checkContent, which enables the commit button only once score, name, category and icon are all
 * present. The score lives in mSkillBean, where -99 means no score has been chosen yet; its sign
 * sets the type code used for group lookups and creation, so a sign change drops any chosen group.
 */
package com.cmcc.amazingclass.skill.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.cmcc.amazingclass.skill.bean.DefSubjectBean;
import com.cmcc.amazingclass.skill.bean.SkillTagBean;
import com.cmcc.amazingclass.skill.bean.StuSkillModelBean;
import com.cmcc.amazingclass.skill.presenter.CreateSkillPresenter;
import com.cmcc.amazingclass.skill.presenter.view.ICreateSkill;
import com.cmcc.amazingclass.skill.ui.adapter.SkillValueAdapter;
import com.cmcc.amazingclass.skill.ui.dialog.SkillIconDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedList;
import java.util.List;

/**
 * @aboutContent: 创建表现
 */

public class CreateSkillActivity extends BaseMvpActivity<CreateSkillPresenter> implements ICreateSkill, CompoundButton
      .OnCheckedChangeListener{
   @BindView(R.id.status_bar_shadow) MainStatusBar statusBarShadow;
   @BindView(R.id.img_score_icon) CircleImageView imgScoreIcon;
   @BindView(R.id.btn_edit_skill_icon) RelativeLayout btnEditSkillIcon;
   @BindView(R.id.ev_score_name) EditText evScoreName;
   @BindView(R.id.tv_score_tpye) TextView tvScoreTpye;
   @BindView(R.id.rv_score) RecyclerView rvScore;
   @BindView(R.id.btn_commit) Button btnCommit;
   @BindView(R.id.tv_skill_tag) TextView tvSkillTag;
   @BindView(R.id.tv_skill_group) TextView tvSkillGroup;
   @BindView(R.id.cb_is_sync_class) CheckBox cbIsSyncClass;
   @BindView(R.id.cb_is_sync_subject) CheckBox cbIsSyncSubject;
   @BindView(R.id.tv_sync_hint) TextView tvSyncHint;

   /**
    * Tags chosen in SelectSkillTagActivity; the whole list is replaced in onActivityResult and
    * turned into an ID string by getTagIds.
    */
   private List<SkillTagBean> skillTagBeans = new LinkedList<>();
   private DefSubjectBean defSubjectBea;
   private SkillValueAdapter valueAdapter;
   private SkillBean mSkillBean;
   private SidebarClassBean mSidebarClassBean;
   /**
    * Group picked from the group dialog; null means none, which getSkillModelGroupId reports as 0.
    */
   private StuSkillModelBean chooseStuSkillModeBean;


   /**
    * Both beans travel as serializable extras under the same keys initViews reads back, so the key
    * strings must match there.
    */
   public static void startAty(SidebarClassBean classBean, DefSubjectBean defSubjectBea) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("key_lesson_bean", classBean);
      bundle.putSerializable("key_subject_bean", defSubjectBea);
      ActivityUtils.startActivity(bundle, CreateSkillActivity.class);
   }

   @Override
   public CreateSkillPresenter getPresenter() {
      return new CreateSkillPresenter();
   }

   @Override
   protected void initViews() {
      super.initViews();
      statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());

      Intent intent = getIntent();
      mSidebarClassBean = (SidebarClassBean) intent.getExtras().getSerializable("key_lesson_bean");
      defSubjectBea = (DefSubjectBean) intent.getExtras().getSerializable("key_subject_bean");

      mSkillBean = new SkillBean();
      // -99 is the "no score picked" sentinel checked by checkContent, the group click handler and
      // the value listener.
      mSkillBean.setSkillValue(-99);
      valueAdapter = new SkillValueAdapter();
      rvScore.setAdapter(valueAdapter);
      // Score options are laid out five per row.
      GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
      rvScore.setLayoutManager(gridLayoutManager);
   }

   @Override
   protected void initEvent() {
      super.initEvent();
      imgScoreIcon.setOnClickListener(v -> showIconDialog());

      evScoreName.addTextChangedListener(new OnTextChangedListener() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkContent();
         }
      });
      // Restricts the name field to characters accepted by the shared filter; setting filters
      // replaces any filters declared in the layout.
      InputFilter filter = FilterPatternUtils.getUtils().getEditTextNumberCharAndChineseFilter();
      evScoreName.setFilters(new InputFilter[]{filter});

      tvScoreTpye.addTextChangedListener(new OnTextChangedListener() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkContent();
         }
      });
      // The category text is only set from the picker in showSkillProperty, and that text change
      // then re-runs checkContent.
      tvScoreTpye.setOnClickListener(view -> mPresenter.getSkillProperty());

      valueAdapter.setOnSkillValueListener(value -> {
         // Ignores the sentinel so it is never stored as a chosen score.
         if (value == -99) return;
         int oldValue = mSkillBean.getSkillValue();
         int newValue = mSkillBean.getSkillValue() + value;
         //若从负数编辑为正数，或从正数编辑为负数，则分组取消，重新选择
         if ((oldValue > 0 && newValue <= oldValue) || (oldValue <= 0 && newValue > oldValue)) {
            if (Helper.isNotEmpty(chooseStuSkillModeBean)) {
               chooseStuSkillModeBean = null;
               tvSkillGroup.setText("");
               ToastUtils.showShort("请重新选择分组");
            }
         }
         // Stores the picked value itself, not the sum computed above.
         mSkillBean.setSkillValue(value);
         checkContent();
      });

      btnCommit.setOnClickListener(view ->
      {
         // Disabled before the request to block double submission; error() re-enables it, while
         // success closes the screen through finishAty.
         btnCommit.setEnabled(false);
         mPresenter.createSkill();
      });

      tvSkillGroup.setOnClickListener(view ->
      {
         // Groups depend on the score's sign, so they cannot be listed before a score exists.
         if (mSkillBean.getSkillValue() == -99) {
            ToastUtils.showShort("请选择分值");
            return;
         }
         mPresenter.getSkillGroup(getSkillTpye());
      });

      tvSkillTag.setOnClickListener(view ->
      {
         // Request code 3 is the one onActivityResult checks; the current tag selection is passed
         // along.
         SelectSkillTagActivity.startAty(this, 3, mSidebarClassBean.getSchoolId(), skillTagBeans);
      });

      cbIsSyncClass.setOnCheckedChangeListener(this);
      cbIsSyncSubject.setOnCheckedChangeListener(this);
   }

   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // Reads both boxes rather than the arguments, so the hint reflects the combined state
      // whichever box changed.
      if (cbIsSyncClass.isChecked() && cbIsSyncSubject.isChecked()) {
         tvSyncHint.setText("该表现将同步到我所有班级的所有学科");
      } else if (cbIsSyncClass.isChecked()) {
         tvSyncHint.setText("该表现将同步到我所有班级的同一学科");
      } else if (cbIsSyncSubject.isChecked()) {
         tvSyncHint.setText("该表现将同步到当前班级的所有学科");
      } else {
         tvSyncHint.setText("");
      }
   }

   @Override
   protected void initData() {
      super.initData();
      mPresenter.getRandomSkillIconList();
   }

   @Override
   public void showSkillIcon(String url) {
      Glide.with(this).load(url).into(imgScoreIcon);
      // Records the URL so checkContent and getSkillIcon see an icon.
      mSkillBean.setSkillIconUrl(url);
   }

   @Override
   public String getClassId() {
      return String.valueOf(mSidebarClassBean.getId());
   }

   @Override
   public String getSubjectId() {
      return defSubjectBea.getId() + "";
   }

   private void setSkillIcon(String icon) {
      Glide.with(this).load(icon).into(imgScoreIcon);
      mSkillBean.setSkillIconUrl(icon);
   }

   private void showIconDialog() {
      SkillIconDialog dialog = new SkillIconDialog();
      // A picked icon re-evaluates the commit button, since the icon is one of the required
      // fields.
      dialog.setOnSkillIconListener(gifUrl ->
      {
         setSkillIcon(gifUrl);
         checkContent();
      });
      dialog.show(getSupportFragmentManager(), SkillIconDialog.class.getName());
   }


   /**
    * Tags, group and sync flags are optional and play no part in enabling the button.
    */
   private void checkContent() {
      if ((mSkillBean.getSkillValue() == -99)
            || (evScoreName.length() == 0)
            || (tvScoreTpye.length() == 0)
            || (Helper.isEmpty(mSkillBean.getSkillIconUrl()))) {
         btnCommit.setEnabled(false);
      } else {
         btnCommit.setEnabled(true);
      }
   }


   @Override
   public void showSkillProperty(List<SkillPropertyBean> skillProperties) {
      new BasePickDialog.Builder(this)
            .setTitleName("行为归类")
            .setDataList(skillProperties)
            .setCurrentIndex(tvScoreTpye.getText().toString())
            .setOnPickSelectLitener(index -> {
               tvScoreTpye.setText(skillProperties.get(index).getName());
               mSkillBean.setSkillPro(skillProperties.get(index).getId());
            })
            .build()
            .show(getSupportFragmentManager(), BasePickDialog.class.getName());
   }


   @Override
   public void showSkillGroup(List<StuSkillModelBean> skillGroups) {
      new BasePickDialog.Builder(this)
            .setTitleName("表现分组")
            .setDataList(skillGroups)
            .setCurrentIndex(tvSkillGroup.getText().toString())
            .setOnPickSelectLitener(index -> {
               tvSkillGroup.setText(skillGroups.get(index).name);
               // Kept for getSkillModelGroupId; cleared again if the score flips sign.
               chooseStuSkillModeBean = skillGroups.get(index);
            })
            .build()
            .show(getSupportFragmentManager(), BasePickDialog.class.getName());
   }

   @Override
   public String getSkillName() {
      return evScoreName.getText().toString();
   }

   @Override
   public String getSkillValue() {
      return String.valueOf(mSkillBean.getSkillValue());
   }

   @Override
   public String getSkillTpye() {
      // Zero and negative scores both map to "2", positive ones to "1".
      if (mSkillBean.getSkillValue() > 0) {
         return "1";
      }
      return "2";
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
   public String getTagIds() {
      return SkillTagBean.getTagIds(skillTagBeans);
   }

   @Override
   public String isSyncClass() {
      // Sends "1" when checked and an empty string otherwise.
      return cbIsSyncClass.isChecked() ? "1" : "";
   }

   @Override
   public String isSyncSubject() {
      return cbIsSyncSubject.isChecked() ? "1" : "";
   }

   @Override
   public int getSkillModelGroupId() {
      return chooseStuSkillModeBean != null ? chooseStuSkillModeBean.id : 0;
   }

   @Override
   public void finishAty() {
      finish();
   }

   @Override
   public void error() {
      // Re-enables the button disabled on commit so the user can retry.
      btnCommit.setEnabled(true);
   }


   @Override
   protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Ignores cancelled results and other request codes; a null data intent leaves the previous
      // tags in place.
      if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
         // Unchecked cast of the serializable extra; the tag label is rebuilt from the new list.
         skillTagBeans = (List<SkillTagBean>) data.getExtras().getSerializable("key_skill_tags");
         tvSkillTag.setText(SkillTagBean.getTagNames(skillTagBeans));
      }
   }

   @Override
   public int setResLayoutId() {
      return R.layout.activity_skill_create;
   }

}
