/*
 * Shows the selected skill tags as removable chips, followed by one trailing input row for typing
 * a new tag. The list must always end with that input row: `addSkillTag` inserts just before it
 * and `getSkillSelectTags` drops it, so any other layout gives wrong results. Tapping a chip goes
 * through `removeSkillTag`. Text confirmed in the input row goes to the listener as a raw string.
 * Both removals and additions are also reported back through `OnSkillTagListener`.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.skill.bean.SkillTagBean;
import com.velradex.core.ui.adapter.CustomMultiItemQuickAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * 技能界面选择标签的adapter
 */

public class SkillTagAdapter extends CustomMultiItemQuickAdapter<SkillTagBean, BaseViewHolder> {

    public static final int ITEM_TYPE_CONTENT = 1;
    public static final int ITEM_TYPE_ADD = 2;

    private OnSkillTagListener onSelectTagListener;
    /**
     * Makes the soft keyboard open only the first time the input row is bound, not on every
     * rebind.
     */
    private boolean isFirst = true;

    public void setOnSelectTagListener(OnSkillTagListener listener) {
        onSelectTagListener = listener;
    }

    public SkillTagAdapter() {
        super(null);
        addItemType(ITEM_TYPE_CONTENT, R.layout.item_skill_select_tag);
        addItemType(ITEM_TYPE_ADD, R.layout.footer_skill_select_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillTagBean item) {
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_CONTENT:
                TextView view = helper.getView(R.id.tv_tag_name);
                view.setText(item.getName());
                helper.itemView.setOnClickListener((View v) -> {
                    removeSkillTag(item);
                });
                helper.itemView.invalidate();
                break;
            case ITEM_TYPE_ADD:

                EditText etAddTag = helper.getView(R.id.et_add_tag);
                if (isFirst) {
                    isFirst = false;
                    KeyboardUtils.showSoftInput(etAddTag);
                }
                // A rebound row keeps its old watcher, so the previous one is looked up by view
                // tag and removed; otherwise watchers would pile up on the same `EditText`.
                Object oldWatcher = etAddTag.getTag(R.id.et_add_tag);
                if (oldWatcher instanceof OnTextChangedListener) {
                    etAddTag.removeTextChangedListener((OnTextChangedListener) oldWatcher);
                }
                OnTextChangedListener tagWatcher = new OnTextChangedListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The background is shown only while there is text, so clearing the field
                        // after Done also removes it.
                        if (s.length() > 0) {
                            etAddTag.setBackgroundResource(R.drawable.shape_bg_49);
                        } else {
                            etAddTag.setBackground(null);
                        }

                    }
                };
                etAddTag.setTag(R.id.et_add_tag, tagWatcher);
                etAddTag.addTextChangedListener(tagWatcher);
                etAddTag.setOnEditorActionListener((v, actionId, event) -> {
                    // Only the Done action is consumed; other actions return false so the default
                    // handling still runs.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String etString = etAddTag.getText().toString();

                        if (onSelectTagListener != null)
                            onSelectTagListener.onNewAddSkillTag(etString);
                        etAddTag.setText("");
                        return true;
                    }
                    return false;
                });
                break;
        }
    }

    /**
     * 移除标签
     */
    public void removeSkillTag(SkillTagBean skillTagBean) {
        // Matches by name rather than by the bean itself, and stops at the first match. The
        // `break` is needed because `size` was cached before `remove` shortened the list.
        for (int i = 0, size = getData().size(); i < size; i++) {
            SkillTagBean itemTagBean = getData().get(i);
            if (itemTagBean.getName().equals(skillTagBean.getName())) {
                remove(i);
                if (onSelectTagListener != null)
                    onSelectTagListener.onReomveSkillTagCallBack(itemTagBean);
                break;
            }
        }
    }

    /**
     * 添加标签
     */
    public void addSkillTag(SkillTagBean skillTagBean) {
        // Duplicates are detected with the bean's `equals`, unlike `removeSkillTag`, which
        // compares names.
        if (!getData().contains(skillTagBean)) {
            // Inserts before the trailing input row. For example, with [A, B, ADD] of size 3, C
            // goes to index 2, giving [A, B, C, ADD]. On an empty list the index would be -1.
            addData(getData().size() - 1, skillTagBean);
            if (onSelectTagListener != null)
                onSelectTagListener.onAddSkillTagCallBack(skillTagBean);
        } else {
            ToastUtils.showShort("不能重复添加标签");
        }
    }

    /**
     * 添加标签
     */
    public void addSkillTagList(List<SkillTagBean> skillTagList) {
        for (SkillTagBean skillTagBean : skillTagList) {
            addSkillTag(skillTagBean);
        }
    }

    /**
     * 获取所有选中的标签
     */
    public List<SkillTagBean> getSkillSelectTags() {
        // Works on a copy so the adapter data is left intact. `remove(int)` removes by index, so
        // [A, B, ADD] becomes [A, B].
        List<SkillTagBean> tagBeanList = new LinkedList<>(getData());
        tagBeanList.remove(getData().size() - 1);
        return tagBeanList;
    }

    public interface OnSkillTagListener {
        void onNewAddSkillTag(String tag);

        void onReomveSkillTagCallBack(SkillTagBean skillTagBean);

        void onAddSkillTagCallBack(SkillTagBean skillTagBean);
    }
}
