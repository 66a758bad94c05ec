/*
 * A form for creating a week skill: the user picks an icon, types a name, chooses a category and
 * taps a value, and the commit button is enabled only while all four are present. Every input
 * writes into the single mSkillBean and then calls checkContent, so the bean and the button state
 * follow the screen. initEvent attaches a listener to the adapter that initViews creates, so
 * initViews has to run first. Tapping the category asks the presenter for choices, which come back
 * through showSkillProperty, and commit hands the filled bean to createSkill.
 */
package com.cmcc.amazingclass.week.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.BasePickDialog;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.skill.ui.adapter.SkillValueAdapter;
import com.cmcc.amazingclass.skill.ui.dialog.SkillIconDialog;
import com.cmcc.amazingclass.week.bean.WeekDetailSkillTypeBean;
import com.cmcc.amazingclass.week.bean.WeekSkillBean;
import com.cmcc.amazingclass.week.presenter.AddWeekSkillPresenter;
import com.cmcc.amazingclass.week.presenter.view.IAddWeekSkill;
import com.velradex.core.ui.activity.BaseMvpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AddWeekSkillActivity extends BaseMvpActivity<AddWeekSkillPresenter> implements IAddWeekSkill {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.img_score_icon)
    CircleImageView imgScoreIcon;
    @BindView(R.id.btn_edit_skill_icon)
    RelativeLayout btnEditSkillIcon;
    @BindView(R.id.ev_score_name)
    EditText evScoreName;
    @BindView(R.id.tv_score_tpye)
    TextView tvScoreTpye;
    @BindView(R.id.rv_score)
    RecyclerView rvScore;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Read from the launch extra and passed only to the value adapter; nothing else in this class
     * reads it.
     */
    private int type;
    private SkillValueAdapter valueAdapter;
    /**
     * The one skill being built; each field is set separately by its own input, and this same
     * instance is what commit sends.
     */
    private WeekSkillBean mSkillBean = new WeekSkillBean();

    @Override
    public AddWeekSkillPresenter getPresenter() {
        return new AddWeekSkillPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Falls back to 0 when the extra is missing; startAty always supplies it.
        type = getIntent().getIntExtra("type", 0);
        valueAdapter = new SkillValueAdapter(type);
        rvScore.setAdapter(valueAdapter);
        // Five columns, so the value adapter's items wrap into rows of five.
        GridLayoutManager manager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        rvScore.setLayoutManager(manager);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        imgScoreIcon.setOnClickListener(view -> showIconDialog());
        evScoreName.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored on every keystroke, so the bean's name always matches the edit text.
                mSkillBean.setSkillName(s.toString());
                checkContent();
            }
        });
        // This text view is only changed by the category picker's setText, so this listener is how
        // a pick re-checks the commit button.
        tvScoreTpye.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkContent();
            }
        });
        tvScoreTpye.setOnClickListener(view -> mPresenter.getweekTypeSkill());

        valueAdapter.setOnSkillValueListener(value -> {
            mSkillBean.setSkillValue(value);
            checkContent();
        });
        // Sends the accumulated bean rather than re-reading the views.
        btnCommit.setOnClickListener(view -> mPresenter.createSkill(mSkillBean));
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getRandomSkillIconList();
    }

    /**
     * 选择能力图标
     */
    private void showIconDialog() {
        SkillIconDialog dialog = new SkillIconDialog();
        // The chosen URL replaces the icon on both the image and the bean, then the button state
        // is re-evaluated.
        dialog.setOnSkillIconListener(url -> {
            setSkillIcon(url);
            checkContent();
        });
        dialog.show(getSupportFragmentManager(), SkillIconDialog.class.getName());
    }

    private void setSkillIcon(String url) {
        Glide.with(this).load(url).into(imgScoreIcon);
        mSkillBean.setSkillIconUrl(url);
    }

    /**
     * 显示技能图标
     *
     * @param iconUrl
     */
    @Override
    public void showSkillIcon(String iconUrl) {
        // Unlike the dialog path, this does not call checkContent, so the button state only
        // updates on the next change to another field.
        Glide.with(this).load(iconUrl).into(imgScoreIcon);
        mSkillBean.setSkillIconUrl(iconUrl);
    }

    private void checkContent() {
        // All four must hold: for example value 3, name "Read", a category shown and an icon URL
        // enables the button, while value 0 or an empty name disables it. Name and category are
        // checked through the views' text lengths, not the bean, which works because the listeners
        // keep the two in step.
        if (mSkillBean.getSkillValue() != 0 && evScoreName.length() != 0 && tvScoreTpye.length() != 0 && !Helper.isEmpty(mSkillBean.getSkillIconUrl())) {
            btnCommit.setEnabled(true);
        } else {
            btnCommit.setEnabled(false);
        }
    }

    /**
     * 获取能力名称
     *
     * @return
     */
    @Override
    public String getSkillName() {
        return evScoreName.getText().toString();
    }

    /**
     * 展示能力属性
     *
     * @param list
     */
    @Override
    public void showSkillProperty(List<WeekDetailSkillTypeBean> list) {
        // The current category text is passed so the picker knows which entry is selected now.
        new BasePickDialog.Builder(AddWeekSkillActivity.this)
                .setTitleName("行为归类")
                .setDataList(list)
                .setCurrentIndex(tvScoreTpye.getText().toString())
                .setOnPickSelectLitener(position -> {
                    // setText fires the category listener and checkContent before the id is
                    // stored; this order is harmless because checkContent never reads the property
                    // id.
                    tvScoreTpye.setText(list.get(position).name);
                    mSkillBean.setSkillPropertyId(list.get(position).id);
                })
                .build()
                .show(getSupportFragmentManager(), BasePickDialog.class.getName());
    }

    /**
     * 结束页面
     */
    @Override
    public void finishAty() {
        finish();
    }

    /**
     * Puts the type into the bundle that initViews reads back under the same "type" key.
     */
    public static void startAty(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ActivityUtils.startActivity(bundle, AddWeekSkillActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_week_add_skill;
    }
}
