/*
 * Shows each option of a dialogue question as a row with its label and an answer box, and writes
 * typed text back into the option along with a filled status. setMaxLenth supplies the length cap,
 * the minimum length and the warning flag that each bind reads, so it should be called before rows
 * are bound. Because rows are recycled, each bind swaps the previous text listener, kept as a view
 * tag, for one tied to the current item.
 */
package com.cmcc.amazingclass.question.ui.adapter;

import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.question.bean.QuestionBean;

public class SpecialDialogueOptionAdapter extends BaseQuickAdapter<QuestionBean.QuestionListBean.SelectListBean, BaseViewHolder> {

    private int maxLenth;
    private int minLenth;

    //是否可以编辑
    private boolean isEnable = true;

    //未填写提示的位置
    private int unAnswerPosition = -999;

    public SpecialDialogueOptionAdapter() {
        super(R.layout.item_question_special_dialogue_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.QuestionListBean.SelectListBean item) {
        helper.setText(R.id.tv_option_name, item.getContent());

        EditText etAnswer = helper.getView(R.id.et_answer);
        etAnswer.setEnabled(isEnable);
        etAnswer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLenth)});
        etAnswer.setHint(minLenth > 0 ? "请输入" + minLenth + "字以上" : "请输入");
        // The warning label is visible only when unAnswerPosition is above zero, so the default of
        // -999 keeps it hidden.
        helper.setGone(R.id.tv_un_answer, unAnswerPosition > 0 ? true : false);
        if (Helper.isEmpty(item.getAnswerContent())) {
            helper.setText(R.id.tv_un_answer, "未填写");
        } else {
            // With minLenth 5, the answer "abc" (length 3) shows the minimum-length prompt, while
            // a five-character answer shows empty text.
            helper.setText(R.id.tv_un_answer, item.getAnswerContent().length() < minLenth ? "请输入" + minLenth + "字以上" : "");
        }

        // The old listener must go before setText below, or that call would fire it and overwrite
        // the previous item's answer with this one.
        Object oldWatcher = etAnswer.getTag(R.id.et_answer);
        if (oldWatcher instanceof TextWatcher) {
            etAnswer.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        etAnswer.setText(item.getAnswerContent());
        TextWatcher watcher = new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                helper.setText(R.id.tv_answer_lenght, s.length() + "/" + maxLenth);
                item.setAnswerContent(s.toString());
                // Status 1 marks an answered option and 0 an empty one, so clearing the box resets
                // it.
                if (s.length() > 0) {
                    item.setStatus(1);
                } else {
                    item.setStatus(0);
                }
            }
        };
        etAnswer.addTextChangedListener(watcher);
        etAnswer.setTag(R.id.et_answer, watcher);
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    //设置字数限制和未填写提示的位置
    public void setMaxLenth(int maxLenth, int minLenth, int unAnswerPosition) {
        this.maxLenth = maxLenth;
        this.minLenth = minLenth;
        this.unAnswerPosition = unAnswerPosition;
    }
}
