/*
 * Lets the user tick several answer options up to a cap. Each row's click toggles its item in
 * selectList, reports the new count to the listener, and redraws every row so the state icons
 * follow the list. The cap comes from setMaxSize, and getSelectMap hands out the live selection.
 */
package com.cmcc.amazingclass.question.ui.adapter;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.question.bean.QuestionBean;

import java.util.LinkedList;
import java.util.List;

public class QuestionSpeciaSelectAdapter extends BaseQuickAdapter<QuestionBean.QuestionListBean.SelectListBean, BaseViewHolder> {

    private OnSelectItemClick onSelectItemClick;

    /**
     * Cap on selected items. It starts at 0, so until setMaxSize is called every attempt to add is
     * refused with the toast.
     */
    private int maxSize;

    public QuestionSpeciaSelectAdapter() {
        super(R.layout.item_question_specia_select);
    }

    private List<QuestionBean.QuestionListBean.SelectListBean> selectList = new LinkedList<>();
    ;

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.QuestionListBean.SelectListBean item) {
        helper.setText(R.id.tv_name, item.getAnswerContent());
        if (selectList.contains(item)) {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_cb_n_1);
        } else {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_cb_s_1);
        }

        helper.itemView.setOnClickListener(v -> {
            if (selectList.contains(item)) {
                selectList.remove(item);
            } else {
                // Removal is always allowed; only adding past the cap is blocked. For example,
                // with maxSize 3 and three already picked, a fourth tap shows the toast and
                // returns before the listener call and the redraw.
                if (selectList.size() >= maxSize) {
                    ToastUtils.showShort("最多选择" + maxSize + "个");
                    return;
                }
                selectList.add(item);
            }
            if (onSelectItemClick != null) {
                onSelectItemClick.onSelectOption(selectList.size());
            }
            notifyDataSetChanged();
        });
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setOnSelectItemClick(OnSelectItemClick onSelectItemClick) {
        this.onSelectItemClick = onSelectItemClick;
    }

    /**
     * Returns the adapter's own list, so callers see later taps, and any change they make alters
     * the selection.
     */
    public List<QuestionBean.QuestionListBean.SelectListBean> getSelectMap() {
        return selectList;
    }

    public interface OnSelectItemClick {
        void onSelectOption(int selectSize);
    }
}
