/*
 * Shows the details of one honour a parent submitted, loaded by its id. initData stores the id
 * from the intent and asks the presenter to load the record. The presenter reads the id back
 * through getHonourId and then calls showHonourData. That method adds a read-only
 * HonourDataFragment and chooses which status and action bars to reveal from the record's state.
 * Deleting goes through a confirmation dialog to the presenter, and deleteFinish then opens the
 * honour list.
 */
package com.cmcc.amazingclass.honour.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.presenter.ParentHonourDateilPresenter;
import com.cmcc.amazingclass.honour.presenter.view.IParentHonourDateil;
import com.cmcc.amazingclass.honour.ui.fragment.HonourDataFragment;
import com.velradex.core.ui.activity.BaseMvpActivity;

public class ParentHonourDateilActivitty extends BaseMvpActivity<ParentHonourDateilPresenter> implements IParentHonourDateil {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.ll_status_bar_verifying)
    LinearLayout llStatusBarVerifying;
    @BindView(R.id.ll_handler_bar_verifying)
    LinearLayout llHandlerBarVerifying;
    @BindView(R.id.btn_handler_delete)
    TextView btnHandlerDelete;
    @BindView(R.id.btn_handler_edit)
    TextView btnHandlerEdit;
    @BindView(R.id.ll_status_bar_fail)
    LinearLayout llStatusBarFail;
    @BindView(R.id.ll_status_bar_fail_cause)
    LinearLayout llStatusBarFailCause;
    @BindView(R.id.ll_handler_bar_fail)
    LinearLayout llHandlerBarFail;
    @BindView(R.id.tv_fail_cause)
    TextView tvFailCause;
    @BindView(R.id.btn_handler_reSubmit)
    TextView btnHandlerReSubmit;

    private HonourDataFragment mHonourDataFragment;

    /**
     * Id taken from the launching intent; the presenter gets it through getHonourId when it loads
     * or deletes the record.
     */
    private int honourId;

    @Override
    public ParentHonourDateilPresenter getPresenter() {
        return new ParentHonourDateilPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        // getInt gives 0 when the key is missing, so the screen has to be opened through startAty.
        honourId = extras.getInt("key_honour_id");
        // The view state below depends on this load; nothing is shown until the presenter calls
        // showHonourData.
        mPresenter.parentHonourDateil();
    }

    @Override
    public int getHonourId() {
        return honourId;
    }

    @Override
    public void showHonourData(HonourBean honourBean) {
        // All three flags are false here, unlike the edit screen, so the fragment only displays
        // the record.
        mHonourDataFragment = HonourDataFragment.newInstance(honourBean, false, false, false);
        FragmentUtils.add(getSupportFragmentManager(), mHonourDataFragment, R.id.fl_comment);

        // The state decides which bars and actions appear; see the cases below.
        int state = honourBean.getState();

        // 1：审核中，2：审核未通过
        switch (state) {
            // State 1 reveals the in-review bars with delete and edit actions. State 2 reveals the
            // rejection bars with the reason and a resubmit action. Any other state reveals no
            // bar, so only the fragment content is shown.
            case 1:
                llStatusBarVerifying.setVisibility(View.VISIBLE);
                llHandlerBarVerifying.setVisibility(View.VISIBLE);
                btnHandlerDelete.setOnClickListener(v -> showDeleteDialog());
                // Edit here and resubmit in state 2 both open the edit screen with the same loaded
                // record.
                btnHandlerEdit.setOnClickListener(v -> ParentEditHonourActivity.startAty(honourBean));
                break;
            case 2:
                llStatusBarFail.setVisibility(View.VISIBLE);
                llStatusBarFailCause.setVisibility(View.VISIBLE);
                llHandlerBarFail.setVisibility(View.VISIBLE);
                // The rejection reason comes from the loaded record.
                tvFailCause.setText(honourBean.getRefuseReason());
                btnHandlerReSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ParentEditHonourActivity.startAty(honourBean);
                    }
                });
                break;
        }

    }

    /**
     * Called by the presenter once the deletion has gone through; it opens the parent honour list
     * screen.
     */
    @Override
    public void deleteFinish() {
        ActivityUtils.startActivity(ParentHonourListActivity.class);
    }

    public static void startAty(int honourId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_honour_id", honourId);
        ActivityUtils.startActivity(bundle, ParentHonourDateilActivitty.class);
    }

    /**
     * A record is deleted only after the user confirms. The confirm listener calls the presenter,
     * which gets the id through getHonourId.
     */
    private void showDeleteDialog() {
        AgilityDialog agilityDialog = new AgilityDialog.Buidler()
                .setTitle("提示")
                .setContent("点击确定将删除此条记录，\n是否继续？")
                .setConfirmListener(v -> mPresenter.deleteHonourFromParent())
                .build();

        agilityDialog.show(getSupportFragmentManager(), AgilityDialog.class.getName());
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_honour_parent_detail;
    }
}
