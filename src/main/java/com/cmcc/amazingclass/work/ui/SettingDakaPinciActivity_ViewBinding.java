/*
 * Connects SettingDakaPinciActivity's annotated fields to the views of an inflated layout and
 * later releases them. The constructor looks up each view id in source and assigns it, cast to its
 * type, to the matching field. unbind clears every field and the stored target so the views are no
 * longer referenced.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class SettingDakaPinciActivity_ViewBinding<T extends SettingDakaPinciActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SettingDakaPinciActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has another type, so the layout must contain all fifteen views.
        target.chooseDayRg = Utils.findRequiredViewAsType(source, R.id.choose_day_rg, "field 'chooseDayRg'", RadioGroup.class);
        target.selfWeekDayRg = Utils.findRequiredViewAsType(source, R.id.self_week_day_rg, "field 'selfWeekDayRg'", LinearLayout.class);
        target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
        target.everyDay = Utils.findRequiredViewAsType(source, R.id.every_day, "field 'everyDay'", RadioButton.class);
        target.everyOtherDay = Utils.findRequiredViewAsType(source, R.id.every_other_day, "field 'everyOtherDay'", RadioButton.class);
        target.workDay = Utils.findRequiredViewAsType(source, R.id.work_day, "field 'workDay'", RadioButton.class);
        target.weekendDay = Utils.findRequiredViewAsType(source, R.id.weekend_day, "field 'weekendDay'", RadioButton.class);
        target.myselfDay = Utils.findRequiredViewAsType(source, R.id.myself_day, "field 'myselfDay'", RadioButton.class);
        target.monday = Utils.findRequiredViewAsType(source, R.id.monday, "field 'monday'", CheckBox.class);
        target.tuesday = Utils.findRequiredViewAsType(source, R.id.tuesday, "field 'tuesday'", CheckBox.class);
        target.wednesday = Utils.findRequiredViewAsType(source, R.id.wednesday, "field 'wednesday'", CheckBox.class);
        target.thursday = Utils.findRequiredViewAsType(source, R.id.thursday, "field 'thursday'", CheckBox.class);
        target.friday = Utils.findRequiredViewAsType(source, R.id.friday, "field 'friday'", CheckBox.class);
        target.saturday = Utils.findRequiredViewAsType(source, R.id.saturday, "field 'saturday'", CheckBox.class);
        target.sunday = Utils.findRequiredViewAsType(source, R.id.sunday, "field 'sunday'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.chooseDayRg = null;
        target.selfWeekDayRg = null;
        target.statusBarShadow = null;
        target.everyDay = null;
        target.everyOtherDay = null;
        target.workDay = null;
        target.weekendDay = null;
        target.myselfDay = null;
        target.monday = null;
        target.tuesday = null;
        target.wednesday = null;
        target.thursday = null;
        target.friday = null;
        target.saturday = null;
        target.sunday = null;

        // Dropping the target last makes any later unbind call hit the check above.
        this.target = null;
    }
}
