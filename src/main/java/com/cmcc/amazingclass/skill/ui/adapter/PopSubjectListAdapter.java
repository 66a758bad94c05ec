/*
 * Shows each subject's name, four spaces and its lesson count in parentheses, and shows the chosen
 * mark only when getIsChoose() returns 1.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.skill.bean.SkillClassSubjectBean;

public class PopSubjectListAdapter
  extends BaseQuickAdapter<SkillClassSubjectBean, BaseViewHolder>
{

  public PopSubjectListAdapter()
  {
    super(R.layout.item_skill_pop_subject_list);
  }

  @Override
  protected void convert(BaseViewHolder helper, SkillClassSubjectBean item)
  {
    helper.setText(R.id.tv_subject_name, item.getSubjectName() + "    " + "(" + item.getSkillLessonCount() + ")");
    helper.setVisible(R.id.rb_is_chose, item.getIsChoose() == 1 ? true : false);
  }
}
