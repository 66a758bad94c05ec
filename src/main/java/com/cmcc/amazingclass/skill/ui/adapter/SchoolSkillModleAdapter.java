/*
 * Fills one card per school template with its name, icon, suggestion text, usage count, and the
 * teacher's name and avatar, with both images loaded through Glide.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.skill.bean.SchoolModleBean;

public class SchoolSkillModleAdapter
  extends BaseQuickAdapter<SchoolModleBean, BaseViewHolder>
{

  /**
   * 构造方法
   */
  public SchoolSkillModleAdapter()
  {
    super(R.layout.item_skill_school_modle);
  }

  @Override
  protected void convert(BaseViewHolder helper, SchoolModleBean item)
  {
    helper.setText(R.id.tv_model_name,item.getModelName());
    Glide.with(mContext).load(item.getModelIcon()).into((ImageView) helper.getView(R.id.img_model_icon));
    helper.setText(R.id.tv_modele_suggest,item.getContent());
    // The count is followed by two fixed words, so a count of 12 reads "12次引用".
    helper.setText(R.id.tv_apply_num,item.getUsecount()+"次"+"引用");
    helper.setText(R.id.tv_teacher_name,item.getTeacherName());
    Glide.with(mContext).load(item.getTeacherIconUrl()).into((ImageView) helper.getView(R.id.img_teacher_head));
  }

}
