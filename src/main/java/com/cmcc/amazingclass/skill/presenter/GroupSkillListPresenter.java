/*
 * Scores one or more groups of a class at once. groupGrade sends the class, subject and group ids
 * from the view along with the score and value. On success it posts GroupListEvent, returns to
 * TeacherRootActivity, plays a sound chosen by the score and shows a toast. On failure it shows
 * the server's message when there is one.
 */
package com.cmcc.amazingclass.skill.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.lesson.event.GroupListEvent;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.IGroupSkillList;
import com.cmcc.amazingclass.skill.utils.SoundPoolUtils;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseException;
import com.velradex.core.rx.BaseSubscriber;

public class GroupSkillListPresenter extends BasePresenter<IGroupSkillList> {

    private SkillService skillService;

    public GroupSkillListPresenter() {
        this.skillService = SkillModuleFactory.provideSkillService();
    }

    public void groupGrade(final int score, int value) {
        // score and value travel as decimal text, so 3 becomes "3".
        skillService.groupGrade(getView().getClassId(), getView().getSubjectId(), getView().getGroupIds()
                , score + "", value + "")
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new GroupListEvent());
                        ActivityUtils.startActivity(TeacherRootActivity.class);
                        // score is declared final because this callback reads it after groupGrade
                        // has returned.
                        SoundPoolUtils.getInstance().play(score);
                        CustomToast.showSuccessToast("点评成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A BaseException with a non-empty message shows that message and returns;
                        // any other error, or one with an empty message, falls through to the
                        // throwable's own message.
                        if (e instanceof BaseException) {
                            BaseException baseException = (BaseException) e;
                            if (!TextUtils.isEmpty(baseException.message)) {
                                ToastUtils.showShort(baseException.message);
                                return;
                            }
                        }
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
