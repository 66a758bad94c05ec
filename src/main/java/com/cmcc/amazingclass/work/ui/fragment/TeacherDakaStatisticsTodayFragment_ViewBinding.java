/*
 * Connects the today-statistics fragment's fields to the views of its inflated layout and clears
 * them again later. The constructor looks up each view id inside the given root and casts it to
 * the field's type. unbind drops those references so the fragment no longer holds views once they
 * are gone. Every id used here must exist in the layout that the fragment's onCreateView inflates.
 */
package com.cmcc.amazingclass.work.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.NoScrollViewPager;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TeacherDakaStatisticsTodayFragment_ViewBinding<T extends TeacherDakaStatisticsTodayFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherDakaStatisticsTodayFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from source or the view has another
    // type. A layout change that drops or retypes one of these views therefore fails right here,
    // with the field named in the message.
    target.progressScore = Utils.findRequiredViewAsType(source, R.id.progress_score, "field 'progressScore'", ColorfulRingProgressView.class);
    target.completePercent = Utils.findRequiredViewAsType(source, R.id.complete_percent, "field 'completePercent'", TextView.class);
    target.howManyTime = Utils.findRequiredViewAsType(source, R.id.how_many_time, "field 'howManyTime'", TextView.class);
    target.noHavedNumber = Utils.findRequiredViewAsType(source, R.id.no_haved_number, "field 'noHavedNumber'", TextView.class);
    target.havedNumber = Utils.findRequiredViewAsType(source, R.id.haved_number, "field 'havedNumber'", TextView.class);
    target.allDakaPersonNumber = Utils.findRequiredViewAsType(source, R.id.all_daka_person_number, "field 'allDakaPersonNumber'", TextView.class);
    target.allDakaPersonNumberRl = Utils.findRequiredViewAsType(source, R.id.all_daka_person_number_rl, "field 'allDakaPersonNumberRl'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.emptyLn = Utils.findRequiredViewAsType(source, R.id.empty_ln, "field 'emptyLn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressScore = null;
    target.completePercent = null;
    target.howManyTime = null;
    target.noHavedNumber = null;
    target.havedNumber = null;
    target.allDakaPersonNumber = null;
    target.allDakaPersonNumberRl = null;
    target.magicIndicator = null;
    target.appbarLayout = null;
    target.viewPager = null;
    target.emptyLn = null;

    this.target = null;
  }
}
