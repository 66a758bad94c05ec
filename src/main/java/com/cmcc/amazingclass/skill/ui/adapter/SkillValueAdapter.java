/*
 * Offers a row of score check boxes, built by the chosen constructor, and lets at most one be
 * checked at a time. `selScore` holds the chosen value, and `ERRON_SCORE` means nothing is
 * selected. `mCheckBox` remembers the view currently checked, so that a new check can uncheck it.
 * Every change in the selection is reported through `OnSkillValueListener`.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.skill.listener.OnSkillValueListener;

import java.util.ArrayList;
import java.util.List;

public class SkillValueAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
  private OnSkillValueListener onSkillValueListener;

  public static final int ERRON_SCORE = -99;
  private int selScore = ERRON_SCORE;
  private CheckBox mCheckBox ;
  public SkillValueAdapter(int type) {
    super(R.layout.item_skill_value);
    List<Integer> skillValueList = new ArrayList<>();
    // Type 1 gives 1 to 10 and type 2 gives -1 to -10; any other type leaves the list empty.
    if (type == 1) {
      for (int i = 1; i <= 10; i++) {
        skillValueList.add(i);
      }
    }
    if (type == 2) {
      for (int i = -1; i >= -10; i--) {
        skillValueList.add(i);
      }
    }
    setNewData(skillValueList);
  }

  public SkillValueAdapter() {
    super(R.layout.item_skill_value);
    List<Integer> skillValueList = new ArrayList<>();
    for (int i = 1; i <= 5; i++) {
      skillValueList.add(i);
    }
    for (int i = -1; i >= -5; i--) {
      skillValueList.add(i);
    }
    // The no-argument list holds 11 values: 1 to 5, then -1 to -5, then 0.
    skillValueList.add(0);
    setNewData(skillValueList);

  }
  /**
   * The flag is not read; the list is always 1 to 5.
   */
  public SkillValueAdapter(boolean isDefault) {
    super(R.layout.item_skill_value);
    List<Integer> skillValueList = new ArrayList<>();
    for (int i = 1; i <= 5; i++) {
      skillValueList.add(i);
    }
    setNewData(skillValueList);
  }

  @Override protected void convert(BaseViewHolder helper, Integer item) {
    CheckBox checkBox = helper.getView(R.id.cb_score);
    checkBox.setText(String.valueOf(item));
    // The listener is cleared before `setChecked` so that restoring the state on bind does not
    // fire a selection callback.
    checkBox.setOnCheckedChangeListener(null);
    checkBox.setChecked(selScore == item);
    if(selScore == item){
      mCheckBox = checkBox;
    } else if (mCheckBox == checkBox) {
      mCheckBox = null;
    }
    helper.setOnCheckedChangeListener(R.id.cb_score, (buttonView, isChecked) -> {
      if(checkBox.isChecked()){
        // Unchecking the old box fires its own listener first, which reports `ERRON_SCORE`. After
        // that, this box becomes the selection and its value is reported.
        if(mCheckBox!=null)
          mCheckBox.setChecked(false);
        mCheckBox = checkBox;
        selScore = item;
      }else{
        mCheckBox = null;
        selScore = ERRON_SCORE;
      }
      if(onSkillValueListener!=null)
      onSkillValueListener.onSelecValue(selScore);
    });


  }

  /**
   * Sets the selection from outside and rebinds every row so the check marks match it. It does not
   * call the listener.
   */
  public void setSocre(int socre) {
    this.selScore = socre;
    notifyDataSetChanged();
  }

  public void setOnSkillValueListener(OnSkillValueListener onSkillValueListener) {
    this.onSkillValueListener = onSkillValueListener;
  }
}
