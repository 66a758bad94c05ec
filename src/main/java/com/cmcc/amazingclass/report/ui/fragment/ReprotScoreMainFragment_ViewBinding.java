/*
 * ButterKnife binding for the score report fragment. The constructor finds each of the thirteen
 * views by id in the inflated layout, checks its type and assigns it to the fragment's field.
 * unbind sets those same fields to null and then drops the stored target, so the pair must run in
 * that order and unbind only once.
 */
package com.cmcc.amazingclass.report.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReprotScoreMainFragment_ViewBinding<T extends ReprotScoreMainFragment> implements Unbinder {


    /**
     * Holds the fragment whose fields were filled; unbind sets it to null.
     */
    protected T target;

    @UiThread
    public ReprotScoreMainFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted field name appears in the resulting error.
        target.tvReportSubjectType = Utils.findRequiredViewAsType(source, R.id.tv_report_subject_type, "field 'tvReportSubjectType'", TextView.class);
        target.llSelector = Utils.findRequiredViewAsType(source, R.id.ll_selector, "field 'llSelector'", LinearLayout.class);
        target.tvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
        target.btnPrevious = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnPrevious'", ImageButton.class);
        target.progressTotalScore = Utils.findRequiredViewAsType(source, R.id.progress_total_score, "field 'progressTotalScore'", ColorfulRingProgressView.class);
        target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", ImageButton.class);
        target.tvGoodScore = Utils.findRequiredViewAsType(source, R.id.tv_good_score, "field 'tvGoodScore'", TextView.class);
        target.tvBadScore = Utils.findRequiredViewAsType(source, R.id.tv_bad_score, "field 'tvBadScore'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        


    }


    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvReportSubjectType = null;
        target.llSelector = null;
        target.tvReportDate = null;
        target.btnPrevious = null;
        target.progressTotalScore = null;
        target.tvTotalScore = null;
        target.btnNext = null;
        target.tvGoodScore = null;
        target.tvBadScore = null;
        target.magicIndicator = null;
        target.appbarLayout = null;
        target.viewPager = null;
        target.refreshLayout = null;

        // Clearing the target releases the fragment and makes any later unbind call fail at the
        // guard above.
        this.target = null;
    }


}
