/*
 * Shows a dialog anchored to the bottom of the screen where the user picks or types a reason for
 * refusing an honour. initViews builds a two-column list, and initData asks the presenter for
 * reasons, which arrive through showHonourRefuseList. Tapping a reason copies it into the edit
 * box, and a counter tracks the box's length. The complete button hands the typed text to a
 * listener that the caller sets through setOnSelectHonourRefuseListener, which reuses the
 * adapter's listener type.
 */
package com.cmcc.amazingclass.honour.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.presenter.HonourRefuseVerifyPresenter;
import com.cmcc.amazingclass.honour.presenter.view.IHonourRefuseVerify;
import com.cmcc.amazingclass.honour.ui.adapter.HonourRefuseVerifyAdapter;
import com.velradex.core.ui.dialog.BaseMvpDialog;

import java.util.List;

public class HonourRefuseVerifyDialog extends BaseMvpDialog<HonourRefuseVerifyPresenter> implements IHonourRefuseVerify {

    @BindView(R.id.btn_dismiss)
    TextView btnDismiss;

    @BindView(R.id.btn_complete)
    TextView btnComplete;

    @BindView(R.id.rv_refuse_reason)
    RecyclerView rvRefuseReason;

    @BindView(R.id.et_refuse_reason)
    EditText etRefuseReason;

    @BindView(R.id.tv_refuse_reason_length)
    TextView tvRefuseReasonLength;

    private HonourRefuseVerifyAdapter honourRefuseVerifyAdapter;

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_honour_refuse_verify;
    }

    @Override
    protected void setupDialog(@NonNull Dialog dialog) {
        // A transparent window background lets the layout's own shape show. Together with bottom
        // gravity, full screen width and the DialogAnimBotm animation, this places the dialog
        // along the bottom edge.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        int width = ScreenUtils.getScreenWidth();
        // The width goes on the window's layout params and is re-applied with setAttributes so the
        // dialog spans the screen width.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The grid is vertical with two columns. The adapter must exist here because initEvents
        // registers its selection listener on it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        rvRefuseReason.setLayoutManager(gridLayoutManager);
        honourRefuseVerifyAdapter = new HonourRefuseVerifyAdapter();
        rvRefuseReason.setAdapter(honourRefuseVerifyAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter's answer comes back through showHonourRefuseList.
        mPresenter.getHonourRefuseList();
    }

    @Override
    protected void initEvents(View view) {
        super.initEvents(view);
        // Picking a reason replaces the box's text and moves the cursor to the end, so a
        // 6-character reason puts it at 6. The text change also refreshes the counter.
        honourRefuseVerifyAdapter.setOnSelectHonourRefuseListener((reason) -> {
            etRefuseReason.setText(reason);
            etRefuseReason.setSelection(reason.length());
        });
        etRefuseReason.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 100, e.g. 12 characters gives "12/100".
                tvRefuseReasonLength.setText(s.length() + "/100");
            }
        });
        btnDismiss.setOnClickListener(view1 -> dismiss());
        btnComplete.setOnClickListener(view1 -> {
            // Empty text only shows a centred toast and keeps the dialog open. With text but no
            // listener set, the click does nothing.
            if (Helper.isEmpty(etRefuseReason.getText().toString())) {
                Toast toast = Toast.makeText(getContext(), "拒绝原因不能为空", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (onSelectHonourRefuseListener != null) {
                // The dialog is dismissed before the listener receives the reason text.
                dismiss();
                onSelectHonourRefuseListener.OnSelectHonourRefuse(etRefuseReason.getText().toString());
            }
        });
    }

    /**
     * Set by the caller; while it is null, the complete button never closes the dialog.
     */
    private HonourRefuseVerifyAdapter.OnSelectHonourRefuseListener onSelectHonourRefuseListener;

    public void setOnSelectHonourRefuseListener(HonourRefuseVerifyAdapter.OnSelectHonourRefuseListener onSelectHonourRefuseListener) {
        this.onSelectHonourRefuseListener = onSelectHonourRefuseListener;
    }

    @Override
    public HonourRefuseVerifyPresenter getPresenter() {
        // Creates a new presenter on each call.
        return new HonourRefuseVerifyPresenter();
    }

    @Override
    public void showHonourRefuseList(List<HonourBean> honourBeans) {
        // Gives the adapter the reasons to show in the grid.
        honourRefuseVerifyAdapter.setNewData(honourBeans);
    }
}
