/*
 * Shows tags as selectable chips, with the selection held in selectMap keyed by position. A click
 * does not change the selection itself. It only asks the listener to add or remove the tag, and
 * the caller then confirms by calling addSelectTag or removeSelectTag. Those methods match tags by
 * name, update the map and redraw just that row.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.skill.bean.SkillTagBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolTagListAdapter
  extends BaseQuickAdapter<SkillTagBean, BaseViewHolder>
{

  private Map<Integer, SkillTagBean> selectMap = new HashMap<>();

  public SchoolTagListAdapter()
  {
    super(R.layout.item_school_tag);
  }

  public interface OnSelectTagListener
  {
    void onAddSchoolTag(SkillTagBean item);

    void onRemoveSchoolTag(SkillTagBean item);
  }

  private OnSelectTagListener onSelectTagListener;

  public void setOnSelectTagListener(OnSelectTagListener onSelectTagListener)
  {
    this.onSelectTagListener = onSelectTagListener;
  }

  @Override
  protected void convert(BaseViewHolder helper, SkillTagBean item)
  {
    TextView tv_tag_name = (TextView) helper.getView(R.id.tv_tag_name);
    tv_tag_name.setText(item.getName());

    // Selected and unselected chips get different background and text colour pairs.
    if (selectMap.containsKey(helper.getLayoutPosition()))
    {
      tv_tag_name.setBackgroundResource(R.drawable.shape_bg_47);
      tv_tag_name.setTextColor(mContext.getResources().getColor(R.color.text_color_theme));
    }else {
      tv_tag_name.setBackgroundResource(R.drawable.shape_bg_48);
      tv_tag_name.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
    }
    helper.itemView.setOnClickListener(v->{
      // The choice is read from the map when the click happens, not from the state at bind time.
      if (selectMap.containsKey(helper.getLayoutPosition()))
      {
        if (onSelectTagListener != null)
        {
          onSelectTagListener.onRemoveSchoolTag(item);
        }
      }else {
        if (onSelectTagListener != null)
        {
          onSelectTagListener.onAddSchoolTag(item);
        }
      }
    });
  }
  /**
   * Clears only the first selected row whose name matches and redraws that row; if nothing
   * matches, nothing changes.
   */
  public void removeSelectTag(SkillTagBean item){
    List<SkillTagBean> data = getData();
    for (int i = 0,size = data.size(); i < size; i++)
    {
      SkillTagBean skillTagBean = data.get(i);
      if (skillTagBean.getName().equals(item.getName())&&selectMap.containsKey(i))
      {
        selectMap.remove(i);
        notifyItemChanged(i);
        return;
      }
    }
  }
  /**
   * Selects the first unselected row with a matching name. With two unselected tags sharing a
   * name, the first call selects the first one and a second call selects the other.
   */
  public void addSelectTag(SkillTagBean item){
    for (int i = 0; i < getData().size(); i++)
    {
      SkillTagBean bean =getData().get(i);
      if (bean.getName().equals(item.getName())&&!selectMap.containsKey(i))
      {
        selectMap.put(i,bean);
        notifyItemChanged(i);
        return;
      }
    }
  }
}
