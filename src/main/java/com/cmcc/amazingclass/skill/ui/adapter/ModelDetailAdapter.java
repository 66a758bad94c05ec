/*
 * Shows a preview list of SkillBean entries split into two sections, one for positive values and
 * one for zero or negative values, each led by a header bean. setNewData builds the sections,
 * convertHead colours each header's tag by its text, and convert fills in each entry's icon, name
 * and score.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.common.utils.Helper;

import java.util.ArrayList;
import java.util.List;

public class ModelDetailAdapter
  extends BaseSectionQuickAdapter<SkillBean, BaseViewHolder>
{

  /**
   * 构造方法
   */
  public ModelDetailAdapter()
  {
   // Takes the content layout, then the header layout, and no initial data; rows come from
   // setNewData.
   super(R.layout.item_skill_preview_content,R.layout.item_skill_preview_head2,null);
  }

  @Override
  protected void convertHead(BaseViewHolder helper, SkillBean item)
  {
    // Only the two section titles made by setNewData get a tag colour; any other header text
    // leaves the background as it was.
    if (item.header.equals("值得表扬"))
    {
      helper.setBackgroundColor(R.id.view_tag, Color.parseColor("#1DCE67"));
    } else if (item.header.equals("需要改进"))
    {
      helper.setBackgroundColor(R.id.view_tag, Color.parseColor("#F58186"));
    }
    helper.setText(R.id.tv_model_type_name, item.header);
  }

  @Override
  protected void convert(BaseViewHolder helper, SkillBean item)
  {
    Glide.with(mContext).load(item.getSkillIconUrl()).into((ImageView) helper.getView(R.id.ic_skill));
    helper.setText(R.id.tv_skill_score,String.valueOf(item.getSkillValue()));
    helper.setText(R.id.tv_skill_name,item.getSkillName());
    // A value of 0 gets its background cleared here.
    if (item.getSkillValue() > 0)
    {
      // Positive scores use shape_bg_18 and negative scores use shape_bg_19.
      helper.setBackgroundRes(R.id.tv_skill_score,R.drawable.shape_bg_18);
    } else if (item.getSkillValue() < 0)
    {
      helper.setBackgroundRes(R.id.tv_skill_score,R.drawable.shape_bg_19);
    } else
    {
      helper.setBackgroundRes(R.id.tv_skill_score,0);
    }
  }

  @Override
  public void setNewData(@Nullable List<SkillBean> data)
  {
    // The list is cleared first, so null or empty input leaves it empty instead of keeping the old
    // rows.
    super.setNewData(null);
    if (Helper.isEmpty(data)){
      return;
    }
    List<SkillBean> postList= new ArrayList<>();
    List<SkillBean> negaList= new ArrayList<>();
    for (SkillBean datum : data)
    {
      // Zero goes with the negatives: values [3, 0, -2] give header 值得表扬, 3, then header 需要改进, 0,
      // -2.
      if (datum.getSkillValue() > 0){
        postList.add(datum);
      }else {
        negaList.add(datum);
      }
    }
    if (Helper.isNotEmpty(postList))
    {
      // The header is put at the front of its group so it is added first; a group with no entries
      // gets no header.
      postList.add(0,new SkillBean(true,"值得表扬"));
      addData(postList);
    }
    if (Helper.isNotEmpty(negaList))
    {
      negaList.add(0,new SkillBean(true,"需要改进"));
      addData(negaList);
    }
  }
}
