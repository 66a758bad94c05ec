/*
 * Renders the options of one multiple-choice question and lets the user toggle them up to a limit.
 * Plain options (view type 1) show a state icon and text. "Other" options (view type 2) also have
 * an input field, which is shown while the option is selected and writes typed text back into the
 * item. Selection is held in two places, each item's status and selectOptionMap, and both are
 * updated together. setEnable and setMaxSelectNum change shared state and redraw every row.
 */
package com.cmcc.amazingclass.question.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.Log;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.velradex.core.ui.adapter.CustomMultiItemQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultipleSelectionOptionAdapter extends CustomMultiItemQuickAdapter<QuestionBean.QuestionListBean.SelectListBean, BaseViewHolder> {

    /**
     * Selected items keyed by position. Its size is what the limit check counts, so it must stay
     * in step with the items' status values.
     */
    private Map<Integer, QuestionBean.QuestionListBean.SelectListBean> selectOptionMap = new HashMap<>();
    private boolean isEnable = true;
    /**
     * Starts at 0, so every new selection is refused with the toast until setMaxSelectNum sets a
     * positive limit.
     */
    private int maxSelectNum = 0;

    public MultipleSelectionOptionAdapter() {
        super(null);
        addItemType(1, R.layout.item_question_option);
        addItemType(2, R.layout.item_question_option_other);
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.QuestionListBean.SelectListBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                convertCommon(helper, item);
                break;
            case 2:
                convertOther(helper, item);
                break;
        }

    }

    private void convertCommon(BaseViewHolder helper, QuestionBean.QuestionListBean.SelectListBean item) {
        if (item.getStatus() == 1) {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_question_option_3);
        } else {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_question_option_4);
        }
        helper.setText(R.id.tv_option_name, item.getContent());
        setOnItemClick(helper, item);
    }

    private void convertOther(BaseViewHolder helper, QuestionBean.QuestionListBean.SelectListBean item) {

        // setGone(..., true) makes the field visible, so the text box appears only while the
        // option is selected (status 1).
        if (item.getStatus() == 1) {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_question_option_3);
            helper.setGone(R.id.et_other_content, true);
        } else {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_question_option_4);
            helper.setGone(R.id.et_other_content, false);
        }

        helper.setText(R.id.tv_option_name, item.getContent());
        EditText et_other_content = helper.getView(R.id.et_other_content);
        et_other_content.setEnabled(isEnable);
        et_other_content.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(item.getMaxLength())
        });
        // The saved answer is put back before the watcher is attached, so restoring it does not
        // write back into the item.
        et_other_content.setText(item.getAnswerContent());
        OnTextChangedListener onTextChangedListener = new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setAnswerContent(s.toString());
            }
        };
        et_other_content.addTextChangedListener(onTextChangedListener);
        // The watcher is kept in the view tag so onViewRecycled can detach it; otherwise a reused
        // field would keep writing into an item it was bound to earlier.
        et_other_content.setTag(onTextChangedListener);
        setOnItemClick(helper, item);
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        notifyDataSetChanged();
    }

    private void setOnItemClick(BaseViewHolder helper, QuestionBean.QuestionListBean.SelectListBean item) {
        // The position is read when tapped. Example with maxSelectNum 2 and two options already
        // selected: tapping one of them removes it and sets status 0, while tapping a third shows
        // the limit toast and returns before any redraw.
        helper.itemView.setOnClickListener(v -> {
            if (!isEnable) {
                return;
            }
            if (selectOptionMap.containsKey(helper.getLayoutPosition())) {
                selectOptionMap.remove(helper.getLayoutPosition());
                item.setStatus(0);
            } else {
                Log.e("selectOptionMap", "selectOptionMap----------------:" + selectOptionMap.toString());
                if (selectOptionMap.size() >= maxSelectNum) {
                    ToastUtils.showShort("最多选择" + maxSelectNum + "个选项");
                    return;
                } else {
                    item.setStatus(1);
                    selectOptionMap.put(helper.getLayoutPosition(), item);
                }

            }
            notifyDataSetChanged();
        });
    }

    @Override
    public void setNewData(@Nullable List<QuestionBean.QuestionListBean.SelectListBean> data) {
        super.setNewData(data);
        selectOptionMap.clear();
        for (int i = 0; i < data.size(); i++) {
            QuestionBean.QuestionListBean.SelectListBean selectListBean = data.get(i);
            if (selectListBean.getStatus() == 1) {
                selectOptionMap.put(i, selectListBean);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Only the "other" layout carries a watcher, so only view type 2 needs detaching.
        switch (holder.getItemViewType()) {
            case 2:
                EditText et_other_content = holder.getView(R.id.et_other_content);
                if (et_other_content != null) {
                    OnTextChangedListener onTextChangedListener = (OnTextChangedListener) et_other_content.getTag();
                    if (onTextChangedListener != null) {
                        et_other_content.removeTextChangedListener(onTextChangedListener);
                    }
                }
                break;
        }
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
        notifyDataSetChanged();
    }
}
