/*
 * Shows a checkable list of skills whose selection is held in selectMap, keyed by position. A row
 * click flips its checkbox, mirrors the new state into the map and reports the bean to the
 * listener. selectAll and cleanAll rebuild the map and redraw every row, and getSelectMap hands
 * out the map itself.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.skill.listener.OnSelectSkillListener;

import java.util.HashMap;
import java.util.Map;

public class InprotSkillAdapter
  extends BaseQuickAdapter<SkillBean, BaseViewHolder>
{

  private Map<Integer, SkillBean> selectMap = new HashMap<>();

  public InprotSkillAdapter()
  {
    super(R.layout.item_inprot_skill);
  }

  @Override
  protected void convert(final BaseViewHolder baseViewHolder, final SkillBean skillBean)
  {
    Glide.with(mContext).load(skillBean.getSkillIconUrl()).into((ImageView) baseViewHolder.getView(R.id
      .img_skill_icon));
    baseViewHolder.setText(R.id.tv_skill_name,skillBean.getSkillName());

    final CheckBox checkBox = baseViewHolder.getView(R.id.cb_select);
    // Rows are recycled, so the checkbox is reset from the map on every bind instead of keeping a
    // stale state.
    checkBox.setChecked(selectMap.containsKey(baseViewHolder.getLayoutPosition()));
    baseViewHolder.itemView.setOnClickListener(v -> {
      checkBox.setChecked(!checkBox.isChecked());
      // The listener is called for both checking and unchecking, with the same bean either way.
      if (checkBox.isChecked())
      {
        selectMap.put(baseViewHolder.getLayoutPosition(),skillBean);
      } else
      {
        selectMap.remove(baseViewHolder.getLayoutPosition());
      }
      if (onSelectSkillListener != null)
      {
        onSelectSkillListener.onSelectSkill(skillBean);
      }
    });
  }
  public void selectAll()
  {
    selectMap.clear();
    // Fills keys 0 to size-1 with each item, so every row reads as checked on the redraw.
    for (int i = 0, size = getData().size(); i < size; i++)
    {
      selectMap.put(i,getItem(i));
    }
    notifyDataSetChanged();
  }
  public void cleanAll()
  {
    selectMap.clear();
    notifyDataSetChanged();
  }
  public Map<Integer, SkillBean> getSelectMap()
  {
    // The live map is returned, so changes made by the caller change what convert shows.
    return selectMap;
  }

  private OnSelectSkillListener onSelectSkillListener;

  public void setOnSelectSkillListener(OnSelectSkillListener onSelectSkillListener)
  {
    this.onSelectSkillListener = onSelectSkillListener;
  }
}
