/*
 * Renders a questionnaire's questions as a multi-type list, one view type per question kind, with
 * five kinds mapped to four layouts. Choice and special-dialogue rows host a nested RecyclerView
 * whose option adapter is created once per view and then refreshed. Free-text rows edit the first
 * option's answer directly through a text watcher. Two adapter-wide states drive every row:
 * isEnable locks or unlocks input, and unAnswerPosition, once set to a non-negative value, turns
 * on the "unanswered" hints. isNotComplete decides those hints. Both setters call
 * notifyDataSetChanged so every visible row is rebound with the new state.
 */
package com.cmcc.amazingclass.question.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.velradex.core.ui.adapter.CustomMultiItemQuickAdapter;

import java.util.List;

public class QuestionDetailAdapter extends CustomMultiItemQuickAdapter<QuestionBean.QuestionListBean, BaseViewHolder> {

    /**
     * Shared by all rows and pushed into every nested option adapter and EditText on each bind.
     */
    private boolean isEnable = true;
    /**
     * The -999 sentinel keeps unanswered hints hidden. Only the `>= 0` test and the
     * special-dialogue adapter use it.
     */
    private int unAnswerPosition = -999;

    /**
     * Passes null data, then maps view types to layouts. Single choice (1) and multiple choice (2)
     * share one selection layout.
     */
    public QuestionDetailAdapter() {
        super(null);
        addItemType(1, R.layout.item_question_selection);
        addItemType(2, R.layout.item_question_selection);
        addItemType(3, R.layout.item_question_dialogue);
        addItemType(4, R.layout.item_question_special_selection);
        addItemType(5, R.layout.item_question_special_dialogue);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionBean.QuestionListBean item) {
        switch (holder.getItemViewType()) {
            case 1:
                convertSingleSelection(holder, item);
                break;
            case 2:
                convertMultipleSelection(holder, item);
                break;
            case 3:
                convertMultipleDialogue(holder, item);
                break;
            case 4:
                convertSpecialSelection(holder, item);
                break;
            case 5:
                convertSpecialDialogue(holder, item);
                break;
            default:
                break;
        }
    }

    private void convertSingleSelection(BaseViewHolder holder, QuestionBean.QuestionListBean item) {
        // The number shown is the holder's layout position, which also counts any header views.
        holder.setText(R.id.tv_rubric_name, holder.getLayoutPosition() + "." + item.getName() + "（单选）");

        // The hint is visible only after setUnAnswerPosition has moved the field to zero or above,
        // and only for a required question (isRequire 1) that isNotComplete reports as unfinished.
        holder.setGone(R.id.tv_un_answer, unAnswerPosition >= 0
                && (item.getIsRequire() == 1 && isNotComplete(item)));
        holder.setText(R.id.tv_un_answer, "未填写");

        RecyclerView rvOption = holder.getView(R.id.rv_options);
        SingleSelectionOptionAdapter adapter = (SingleSelectionOptionAdapter) rvOption.getAdapter();
        // The nested adapter is created the first time this view is bound. Recycled views keep it,
        // so later binds only push the enable flag and the new option list.
        if (adapter == null) {
            adapter = new SingleSelectionOptionAdapter();
            rvOption.setAdapter(adapter);
            rvOption.setLayoutManager(new LinearLayoutManager(mContext));
        }
        adapter.setEnable(isEnable);
        adapter.setNewData(item.getSelectList());
    }

    private void convertMultipleSelection(BaseViewHolder holder, QuestionBean.QuestionListBean item) {
        holder.setText(R.id.tv_rubric_name, holder.getLayoutPosition() + "." + item.getName() + "（多选）");
        holder.setGone(R.id.tv_un_answer, unAnswerPosition >= 0
                && (item.getIsRequire() == 1 && isNotComplete(item)));
        holder.setText(R.id.tv_un_answer, "未填写");

        RecyclerView rvOption = holder.getView(R.id.rv_options);
        MultipleSelectionOptionAdapter adapter = (MultipleSelectionOptionAdapter) rvOption.getAdapter();
        if (adapter == null) {
            adapter = new MultipleSelectionOptionAdapter();
            rvOption.setAdapter(adapter);
            rvOption.setLayoutManager(new LinearLayoutManager(mContext));
        }
        // The selection limit and enable flag are set before setNewData, which rebinds the option
        // rows.
        adapter.setMaxSelectNum(item.getMaxSelect());
        adapter.setEnable(isEnable);
        adapter.setNewData(item.getSelectList());
    }

    private void convertMultipleDialogue(BaseViewHolder helper, QuestionBean.QuestionListBean item) {
        helper.setText(R.id.tv_rubric_name, helper.getLayoutPosition() + "." + item.getName());
        helper.setGone(R.id.tv_un_answer, unAnswerPosition >= 0
                && (item.getIsRequire() == 1 && isNotComplete(item)));
        EditText et_answer = helper.getView(R.id.et_answer);
        et_answer.setEnabled(isEnable);

        // setFilters replaces any earlier filters. It caps typed text at the question's maxLength,
        // so a recycled view doesn't keep the previous question's cap.
        et_answer.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(item.getMaxLength())
        });
        // For example, a minLength of 20 gives a hint that asks for at least 20 characters. A
        // minLength of 0 gives the plain prompt.
        et_answer.setHint(item.getMinLength() > 0 ? "请输入" + item.getMinLength() + "字以上" : "请输入");

        List<QuestionBean.QuestionListBean.SelectListBean> dataList = item.getSelectList();
        // Free-text answers live in the first entry of the option list. With an empty list no
        // watcher is attached and nothing is stored.
        if (Helper.isNotEmpty(dataList)) {
            QuestionBean.QuestionListBean.SelectListBean selectListBean = dataList.get(0);
            if (Helper.isEmpty(selectListBean.getAnswerContent())) {
                helper.setText(R.id.tv_un_answer, "未填写");
            } else {
                // A non-empty answer shorter than minLength shows the length prompt, and a
                // long-enough one sets empty text. For example, with minLength 10 the answer "abc"
                // (3 characters) shows the prompt.
                String tip = selectListBean.getAnswerContent().length() < item.getMinLength() ? "请输入" + item.getMinLength() + "字以上" : "";
                helper.setText(R.id.tv_un_answer, tip);
            }

            // On every edit the watcher updates the "length/max" counter, writes the text back
            // into the option bean, and sets status 1 for non-empty text or 0 for empty. This
            // keeps the bean ready for isNotComplete.
            OnTextChangedListener watcher = new OnTextChangedListener() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    helper.setText(R.id.tv_answer_lenght, s.length() + "/" + item.getMaxLength());
                    selectListBean.setAnswerContent(s.toString());
                    if (s.length() > 0) {
                        selectListBean.setStatus(1);
                    } else {
                        selectListBean.setStatus(0);
                    }
                }
            };
            // The tag holds the watcher so onViewRecycled can detach it later.
            et_answer.setTag(watcher);
            et_answer.addTextChangedListener(watcher);
            // Setting the text after the watcher is attached fires it once. That fills the counter
            // and status for the restored answer.
            et_answer.setText(selectListBean.getAnswerContent());
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        switch (holder.getItemViewType()) {
            case 3:
                EditText et_answer = holder.getView(R.id.et_answer);
                if (et_answer != null) {
                    OnTextChangedListener onTextChangedListener = (OnTextChangedListener) et_answer.getTag();
                    if (onTextChangedListener != null) {
                        et_answer.removeTextChangedListener(onTextChangedListener);
                    }
                }
                break;
        }

    }

    private void convertSpecialSelection(BaseViewHolder holder, QuestionBean.QuestionListBean item) {
        holder.setText(R.id.tv_rubric_name, holder.getLayoutPosition() + "." + item.getName());
        holder.setGone(R.id.tv_un_answer, unAnswerPosition >= 0
                && (item.getIsRequire() == 1 && isNotComplete(item)));
        holder.setText(R.id.tv_un_answer, "未填写");

        TextView tvSelectResult = holder.getView(R.id.tv_select_result);
        tvSelectResult.setOnClickListener(v -> {
            if (!isEnable) {
                return;
            }
            if (onQuestionDetailListener != null) {
                // Subtracting the header count turns the layout position into an index in the data
                // list. For example, with one header, layout position 3 becomes item 2.
                int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                onQuestionDetailListener.onItemClickSpecialSelection(item, position);
            }
        });
        // The result text is built from the option list by StringUtils.appendComma.
        holder.setText(R.id.tv_select_result, StringUtils.appendComma(item.getSelectList()));
    }

    private void convertSpecialDialogue(BaseViewHolder holder, QuestionBean.QuestionListBean item) {
        holder.setText(R.id.tv_rubric_name, holder.getLayoutPosition() + "." + item.getName());
        holder.setGone(R.id.tv_un_answer, unAnswerPosition >= 0
                && (item.getIsRequire() == 1 && isNotComplete(item)));
        holder.setText(R.id.tv_un_answer, "未填写");

        RecyclerView dropCancelRecyclerView = holder.getView(R.id.rv_dialogues);
        SpecialDialogueOptionAdapter adapter = (SpecialDialogueOptionAdapter) dropCancelRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new SpecialDialogueOptionAdapter();
            dropCancelRecyclerView.setAdapter(adapter);
            dropCancelRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        adapter.setEnable(isEnable);
        // Passes the length limits and the unanswered state down, so each nested dialogue row can
        // show its own prompt.
        adapter.setMaxLenth(item.getMaxLength(), item.getMinLength(), unAnswerPosition);
        adapter.setNewData(item.getSelectList());
    }

    /**
     * Rebinding every row is what carries a new lock state into the nested adapters and EditTexts.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
        notifyDataSetChanged();
    }

    private OnQuestionDetailListener onQuestionDetailListener;

    public void setOnQuestionDetailListener(OnQuestionDetailListener onQuestionDetailListener) {
        this.onQuestionDetailListener = onQuestionDetailListener;
    }

    public interface OnQuestionDetailListener {
        void onItemClickSpecialSelection(QuestionBean.QuestionListBean item, int position);
    }

    /**
     * The header count is added before storing. For example, passing 2 with one header stores 3,
     * and any result of zero or more turns on the hints.
     */
    public void setUnAnswerPosition(int unAnswerPosition) {
        this.unAnswerPosition = unAnswerPosition + getHeaderLayoutCount();
        notifyDataSetChanged();
    }

    /**
     * Returns false for an empty item, so no hint is shown.
     */
    private boolean isNotComplete(QuestionBean.QuestionListBean item) {
        if (Helper.isEmpty(item)) {
            return false;
        }
        List<QuestionBean.QuestionListBean.SelectListBean> dataList = item.getSelectList();
        boolean isNotComplete = false;
        // For type 5, the question is unfinished if any option lacks status 1, or has text shorter
        // than a positive minLength.
        if (item.getType() == 5) {
            for (QuestionBean.QuestionListBean.SelectListBean selectListBean : dataList) {
                if (selectListBean.getStatus() != 1 ||
                        (item.getMinLength() > 0 && selectListBean.getAnswerContent().length() < item.getMinLength())) {
                    isNotComplete = true;
                    break;
                }
            }
        } else {
            // Nothing selected counts as not complete; any selected option lacking its required text does too
            isNotComplete = true;
            // For example, options with status [0, 1] where the selected one is a non-text type
            // give false. An empty option list or all status 0 gives true.
            for (QuestionBean.QuestionListBean.SelectListBean selectListBean : dataList) {
                if (selectListBean.getStatus() == 1) {
                    if (selectListBean.getType() == 2 && Helper.isEmpty(selectListBean.getAnswerContent()) ||
                            (item.getType() == 3 && item.getMinLength() > 0 && selectListBean.getAnswerContent().length() < item.getMinLength())) {
                        isNotComplete = true;
                        break;
                    }
                    isNotComplete = false;
                }
            }
        }

        return isNotComplete;
    }

}
