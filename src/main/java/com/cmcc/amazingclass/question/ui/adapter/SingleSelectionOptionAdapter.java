/*
 * Renders the options of a single-choice question, where type 2 rows also carry a free-text field.
 * A tap clears status on every option, sets the tapped one to 1 and stores it in selectOption, so
 * one option shows the selected icon; setNewData picks up a preselected option from incoming data.
 * setEnable turns off both tapping and text editing. Each bind of a type 2 row attaches a text
 * watcher that writes into the bean, and onViewRecycled detaches it through the view's tag.
 */
package com.cmcc.amazingclass.question.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.velradex.core.ui.adapter.CustomMultiItemQuickAdapter;

import java.util.List;

/**
 * 选择题adapter
 */
public class SingleSelectionOptionAdapter extends CustomMultiItemQuickAdapter<QuestionBean.QuestionListBean.SelectListBean, BaseViewHolder> {

    /**
     * The currently chosen option, used to ignore repeat taps on it; it is compared by getId, not
     * by reference.
     */
    private QuestionBean.QuestionListBean.SelectListBean selectOption;

    //是否可以编辑
    private boolean isEnable = true;

    public SingleSelectionOptionAdapter() {
        // View types 1 and 2 map to the plain layout and the text-entry layout; convert binds no
        // other type.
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
            helper.setImageResource(R.id.img_state, R.mipmap.ic_question_option_2);
        } else {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_question_option_1);
        }

        helper.setText(R.id.tv_option_name, item.getContent());
        setOnItemClick(helper, item);
    }

    private void convertOther(BaseViewHolder helper, QuestionBean.QuestionListBean.SelectListBean item) {
        if (item.getStatus() == 1) {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_question_option_2);
            // setGone with true makes the view visible in BaseViewHolder, so the text box appears
            // only while this option is selected.
            helper.setGone(R.id.et_other_content, true);
        } else {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_question_option_1);
            helper.setGone(R.id.et_other_content, false);
        }

        helper.setText(R.id.tv_option_name, item.getContent());
        setOnItemClick(helper, item);

        EditText etOthers = helper.getView(R.id.et_other_content);
        etOthers.setEnabled(isEnable);
        // The saved answer is set before the new watcher is added, so restoring it does not pass
        // through that watcher.
        etOthers.setText(item.getAnswerContent());
        etOthers.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getMaxLength())});
        OnTextChangedListener listener = new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setAnswerContent(s.toString());
            }
        };
        etOthers.addTextChangedListener(listener);
        // The tag keeps the watcher so onViewRecycled can remove it; otherwise a reused row would
        // keep writing into the bean it was last bound to.
        etOthers.setTag(listener);
    }

    private void setOnItemClick(BaseViewHolder helper, QuestionBean.QuestionListBean.SelectListBean item) {
        helper.itemView.setOnClickListener(v -> {
            if (!isEnable) {
                return;
            }
            // Tapping the option that is already selected returns early and skips the full redraw.
            if (selectOption != null && selectOption.getId() == item.getId()) {
                return;
            }
            // Clearing every bean, not just the old selection, leaves one status 1 item even if
            // the data arrived with several.
            for (QuestionBean.QuestionListBean.SelectListBean bean : getData()) {
                bean.setStatus(0);
            }
            item.setStatus(1);
            selectOption = item;
            notifyDataSetChanged();
        });
    }

    @Override
    public void setNewData(@Nullable List<QuestionBean.QuestionListBean.SelectListBean> data) {
        super.setNewData(data);
        // If the data is null, or no bean has status 1, selectOption keeps whatever it held
        // before.
        if (data == null) {
            return;
        }
        for (QuestionBean.QuestionListBean.SelectListBean bean : data) {
            // The first status 1 bean is tracked; any later ones stay marked until a tap clears
            // them.
            if (bean.getStatus() == 1) {
                selectOption = bean;
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Only type 2 rows have the text field and the tagged watcher.
        if (holder.getItemViewType() == 2) {
            EditText etOthers = holder.getView(R.id.et_other_content);
            if (etOthers != null) {
                OnTextChangedListener listener = (OnTextChangedListener) etOthers.getTag();
                if (listener != null) {
                    etOthers.removeTextChangedListener(listener);
                }
            }
        }
    }
}
