/*
 * Shows one selectable course and lets a parent enrol the student in it. The course id and student
 * id travel in the launch extras written by startAty and are read back through getPlanClassId and
 * getStuId. initData shows loading and asks the presenter for the detail, which arrives in
 * showInfo; that method fills the fields and decides whether the apply button is live. After a
 * successful application, applySuccess reloads the detail and switches the button and status text
 * to the enrolled state.
 */
package com.cmcc.amazingclass.parent.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.SelectCourseItemBean;
import com.cmcc.amazingclass.parent.presenter.SelectCourseItemDetailPresenter;
import com.cmcc.amazingclass.parent.presenter.view.ISelectCourseItemDetail;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.Arrays;
import java.util.List;

public class SelectCourseItemDetailActivity extends BaseMvpActivity<SelectCourseItemDetailPresenter> implements
        ISelectCourseItemDetail {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.state_close_ln)
    LinearLayout stateCloseLn;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.person_number)
    TextView personNumber;
    @BindView(R.id.person_number_ln)
    LinearLayout personNumberLn;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.bt)
    Button bt;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_select_course_item_detail;
    }

    @Override
    public SelectCourseItemDetailPresenter getPresenter() {
        return new SelectCourseItemDetailPresenter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        mPresenter.getSelectCourseDetail();
    }

    /**
     * Both ids are stored under the keys the two getters read.
     */
    public static void startAty(int id, int stuId) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("key_class_student_id", stuId);
        ActivityUtils.startActivity(args, SelectCourseItemDetailActivity.class);
    }

    @Override
    public int getStuId() {
        // Returns 0 when the extra is missing, as does getPlanClassId.
        return getIntent().getIntExtra("key_class_student_id", 0);
    }

    @Override
    public int getPlanClassId() {
        return getIntent().getIntExtra("id", 0);
    }

    @Override
    public void showInfo(SelectCourseItemBean data) {
        name.setText(data.name);
        type.setText(data.subjectName);
        // Joins the time labels with newlines and no trailing break. For example, ["Mon 9:00",
        // "Wed 9:00"] becomes "Mon 9:00\nWed 9:00". When Helper.isNotEmpty rejects the labels, the
        // text is left blank.
        String timeStr = "";
        if (Helper.isNotEmpty(data.timeLabels)) {
            List<String> label = Arrays.asList(data.timeLabels);
            for (int i = 0; i < label.size(); i++) {
                if (i == label.size() - 1) {
                    timeStr += label.get(i);
                } else {
                    timeStr += label.get(i) + "\n";
                }
            }
        }
        time.setText(timeStr);

        // Status 2 is the only state that shows the applicant count, and the only one in which the
        // button below gets enabled. Otherwise the count row is hidden.
        if (data.status == 2) {
            String personStr = String.valueOf(data.applyStudentCount);
            // With 8 applied out of 20, this gives "8/20".
            String wholePerson = personStr + "/" + data.preStudentCount;
            SpannableString spannableString = new SpannableString(wholePerson);
            // Colours "8" (indices 0 to 1) in the theme colour.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.app_theme_color)),
                    0, personStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Colours the rest, "/20", in the secondary text colour.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_color_2)),
                    personStr.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            personNumber.setText(spannableString);
        } else {
            personNumberLn.setVisibility(View.GONE);
        }

        teacherName.setText(StringUtils.getStringList(Arrays.asList(data.teacherNames)));
        // A null or empty address shows a placeholder instead.
        location.setText(TextUtils.isEmpty(data.address) ? "暂未设置" : data.address);

        // If not applied and status is 2, the button is enabled and wired to apply. If not applied
        // with any other status, the button is left as the layout defines it. If already applied,
        // the enrolled labels are shown.
        if (!data.applied) {
            if (data.status == 2) {
                bt.setEnabled(true);
                bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.applySelectCourse();
                    }
                });
            }
        } else {
            bt.setText("已报名");
            state.setText("如有问题，请联系老师");
        }
    }

    @Override
    public void applySuccess() {
        // Fetches the detail again, but disables and relabels the button right away without
        // waiting for that reload.
        mPresenter.getSelectCourseDetail();
        bt.setEnabled(false);
        bt.setText("已报名");
        state.setText("如有问题，请联系老师");
    }
}
