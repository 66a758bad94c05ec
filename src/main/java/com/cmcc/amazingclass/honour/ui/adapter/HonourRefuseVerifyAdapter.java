/*
 * Offers refusal reasons as a single-choice list of checkboxes. The chosen item is kept in
 * mHonourBean and matched by its reason text. User checks report the reason to the listener, and
 * unchecks report an empty string. After each user change, all rows are rebound so that only the
 * chosen reason stays checked.
 */
package com.cmcc.amazingclass.honour.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.honour.bean.HonourBean;

public class HonourRefuseVerifyAdapter extends BaseQuickAdapter<HonourBean, BaseViewHolder> {

    /**
     * The selected reason's item, or null when nothing is chosen; rows compare against it when
     * they bind.
     */
    private HonourBean mHonourBean;

    private OnSelectHonourRefuseListener onSelectHonourRefuseListener;

    public HonourRefuseVerifyAdapter() {
        super(R.layout.item_dialog_honour_refuse_verify);
    }

    @Override
    protected void convert(BaseViewHolder helper, HonourBean item) {
        CheckBox persistentCheckBox = helper.getView(R.id.cb_refuse_reason);
        persistentCheckBox.setText(item.getRefuseReason());
        // The match is by reason text, so two items with equal reasons both show as checked.
        persistentCheckBox.setChecked(mHonourBean != null && mHonourBean.getRefuseReason().equals(item.getRefuseReason()));
        persistentCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // setChecked during rebinding can fire a listener left on a recycled checkbox.
            // isPressed is true only for a user touch, so those programmatic changes are ignored
            // here.
            if (!persistentCheckBox.isPressed()) {
                return;
            } else {
                if (isChecked) {
                    mHonourBean = item;
                    if (onSelectHonourRefuseListener != null) {
                        onSelectHonourRefuseListener.OnSelectHonourRefuse(item.getRefuseReason());
                    }
                } else {
                    mHonourBean = null;
                    if (onSelectHonourRefuseListener != null) {
                        onSelectHonourRefuseListener.OnSelectHonourRefuse("");
                    }
                }
                // Rebinding clears the previously checked row, which keeps at most one box
                // checked.
                notifyDataSetChanged();
            }
        });
    }

    public void setOnSelectHonourRefuseListener(OnSelectHonourRefuseListener onSelectHonourRefuseListener) {
        this.onSelectHonourRefuseListener = onSelectHonourRefuseListener;
    }

    public interface OnSelectHonourRefuseListener {
        void OnSelectHonourRefuse(String refuseReason);
    }

}
