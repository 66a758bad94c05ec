/*
 * Lists a class's current performance items on two tabs, each a CurrentSkillFragment built with a
 * different type code (1 and 2), and lets the user reorder them and switch subject. Data arrives
 * through EditSkillSrotPresenter: showSkillData feeds both fragments and the title, and
 * showSubjectList opens a subject dropdown whose choice asks the presenter to change subject. Sort
 * mode is entered through startEditSort and left through finishEditSort, which swap the toolbar
 * between a sort layout with a save button and the normal layout. A SkillListEvent, received here
 * on the main thread, reloads the data.
 */
package com.cmcc.amazingclass.skill.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.skill.bean.SkillClassSubjectBean;
import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.cmcc.amazingclass.skill.bean.request.EditSeqQst;
import com.cmcc.amazingclass.skill.event.SkillListEvent;
import com.cmcc.amazingclass.skill.presenter.EditSkillSrotPresenter;
import com.cmcc.amazingclass.skill.presenter.view.IEditSkillSrot;
import com.cmcc.amazingclass.skill.ui.adapter.CurrentSkillPageAdapter;
import com.cmcc.amazingclass.skill.ui.dialog.SubjectListPop;
import com.cmcc.amazingclass.skill.ui.fragment.CurrentSkillFragment;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @aboutContent: 当前表现列表
 */

public class CurrentSkillActivity extends BaseMvpActivity<EditSkillSrotPresenter> implements IEditSkillSrot{
   @BindView(R.id.status_bar_shadow) MainStatusBar statusBarShadow;
   @BindView(R.id.view_page) ViewPager viewPage;
   @BindView(R.id.tab_layout) TabLayout tabLayout;
   @BindView(R.id.btn_save) TextView btnSave;

   private CurrentSkillPageAdapter pageAdapter;
   private CurrentSkillFragment goodFragments;
   private CurrentSkillFragment badFragments;
   private SidebarClassBean mSidebarClassBean;

   public static void startAty(SidebarClassBean classBean) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("key_lesson_bean", classBean);
      ActivityUtils.startActivity(bundle, CurrentSkillActivity.class);
   }

   @Override
   public EditSkillSrotPresenter getPresenter() {
      return new EditSkillSrotPresenter();
   }

   @Override
   protected boolean isRegisterEvent() {
      return true;
   }

   @Override
   protected void initViews() {
      super.initViews();
      statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
      // The menu item hidden in sort mode and shown again afterwards comes from this menu.
      statusBarShadow.titleToolBar.inflateMenu(R.menu.inport);

      Bundle extras = getIntent().getExtras();
      mSidebarClassBean = (SidebarClassBean) extras.getSerializable("key_lesson_bean");

      goodFragments = CurrentSkillFragment.newInstance(mSidebarClassBean, 1);
      badFragments = CurrentSkillFragment.newInstance(mSidebarClassBean, 2);
      pageAdapter = new CurrentSkillPageAdapter(getSupportFragmentManager(), goodFragments, badFragments);
      viewPage.setAdapter(pageAdapter);
      tabLayout.setupWithViewPager(viewPage);

      btnSave.setOnClickListener(v -> saveSort());
      setTitleRightDrawable();
   }

   private void setTitleRightDrawable() {
      Drawable drawable = getResources().getDrawable(R.mipmap.ic_arrw_down_8);
      // Bounds are left 0, top 5, right 30dp, bottom 22dp; setCompoundDrawables uses these bounds
      // as given.
      drawable.setBounds(0, 5, SizeUtils.dp2px(30), SizeUtils.dp2px(22));
      statusBarShadow.titleToolText.setCompoundDrawablePadding(SizeUtils.dp2px(10));
      statusBarShadow.titleToolText.setCompoundDrawables(null, null, drawable, null);
      // Tapping the title requests the subject list, which arrives in showSubjectList.
      statusBarShadow.titleToolText.setOnClickListener(v -> mPresenter.getSubjectList());
   }

   private void cleanTitleRightDrawable() {
      statusBarShadow.titleToolText.setCompoundDrawables(null, null, null, null);
      // Removes the dropdown arrow and its click handler so the subject cannot be switched while
      // sorting.
      statusBarShadow.titleToolText.setOnClickListener(null);
   }


   @Override
   protected void initData() {
      super.initData();
      mPresenter.getDefaultSubjectAndSkillListNew();
   }

   public void startEditSort() {
      btnSave.setVisibility(View.VISIBLE);
      statusBarShadow.titleToolBar.setNavigationIcon(R.mipmap.ic_menu_clean);
      // Cancelling sort mode from the navigation button also posts SkillListEvent, so
      // onSkillListEvent reloads the lists from the presenter.
      statusBarShadow.titleToolBar.setNavigationOnClickListener(v ->
      {
         finishEditSort();
         EventBusTool.postEvent(new SkillListEvent());
      });
      statusBarShadow.titleToolBar.getMenu().findItem(R.id.inport).setVisible(false);
      cleanTitleRightDrawable();
   }

   /**
    * Restores the normal toolbar; also reached through finishEditModle.
    */
   public void finishEditSort() {
      btnSave.setVisibility(View.GONE);
      statusBarShadow.titleToolBar.setNavigationIcon(R.mipmap.ic_arrw_left_2);
      statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
      statusBarShadow.titleToolBar.getMenu().findItem(R.id.inport).setVisible(true);
      setTitleRightDrawable();
   }

   //保存排序
   private void saveSort() {
      // Entries from both tabs go into one request.
      EditSeqQst editSeqQst = new EditSeqQst();
      List<SkillBean> goodFrafmentList = goodFragments.getSkillList();
      for (int i = 0; i < goodFrafmentList.size(); i++) {
         SkillBean skillBean = goodFrafmentList.get(i);
         // Only entries with item type 1 are sent; other entries in the fragment lists are
         // skipped.
         if (skillBean.getItemType() == 1) {
            EditSeqQst.EditSeqBean seqBean =
                  new EditSeqQst.EditSeqBean(skillBean.getId(),
                        editSeqQst.getList().size(), skillBean.getSkillName());
            editSeqQst.getList().add(seqBean);
         }
      }
      List<SkillBean> badFrafmentList = badFragments.getSkillList();
      for (int i = 0; i < badFrafmentList.size(); i++) {
         SkillBean skillBean = badFrafmentList.get(i);
         if (skillBean.getItemType() == 1) {
            EditSeqQst.EditSeqBean seqBean =
                  new EditSeqQst.EditSeqBean(skillBean.getId(),
                        editSeqQst.getList().size(), skillBean.getSkillName());
            editSeqQst.getList().add(seqBean);
         }
      }
      mPresenter.editSeqQst(editSeqQst);
   }


   @Override
   public int setResLayoutId() {
      return R.layout.activity_current_skill;
   }

   @Override
   public void finishEditModle() {
      finishEditSort();
   }

   @Override
   public String getClassId() {
      return  mSidebarClassBean.getId() + "";
   }

   @Override
   public void showSkillData(SubjectAndSkillListDto skillListDto) {
      // Nothing is shown when the response or its subject is missing, so the previous lists and
      // title stay.
      if (!Helper.isEmpty(skillListDto) && !Helper.isEmpty(skillListDto.getSubject())) {
         goodFragments.showSkillList(skillListDto);
         badFragments.showSkillList(skillListDto);
         // The title is the subject name followed by the list size in parentheses; a subject with
         // 12 entries shows its name then "(12)".
         String title = skillListDto.getSubject().getSubjectName() + "  (" + skillListDto.getList().size() + ")";
         statusBarShadow.titleToolText.setText(title);
         // Replaced on each load so the menu opens the item model list for the subject now shown.
         statusBarShadow.titleToolBar.setOnMenuItemClickListener(item ->
         {
            SkillModleListActivity.startAty(mSidebarClassBean, skillListDto.getSubject().getId());
            return true;
         });
      }
   }

   @Override
   public void showSubjectList(List<SkillClassSubjectBean> classSubjectBeans) {
      SubjectListPop subjectListPop = new SubjectListPop(this, classSubjectBeans);
      // Anchored below the status bar view.
      subjectListPop.showAsDropDown(statusBarShadow);
      subjectListPop.setOnSwhichDefSubjectListener(classSubjectBean ->
            mPresenter.changeSubject(classSubjectBean.getSubjectId() + ""));
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onSkillListEvent(SkillListEvent event) {
      // Reloads through initData, which requests the default subject's lists again.
      initData();
   }
}
