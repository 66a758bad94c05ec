/*
 * Imports skill items from a lesson template or a school template into a class. The two load
 * methods show the candidate items in the view, and getCurrentSkill caches the items the class
 * already has in currentSkillList. inprotSkill sends the selection to the endpoint that matches
 * the template type, then posts SkillListEvent and closes the screen. isOverlapping compares the
 * selection with the cache, so getCurrentSkill must finish first; until then the cache is empty
 * and no overlap is reported.
 */
package com.cmcc.amazingclass.skill.presenter;

import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.skill.bean.SchoolModleDetailBean;
import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.cmcc.amazingclass.skill.bean.request.InPortSkillRst;
import com.cmcc.amazingclass.skill.event.SkillListEvent;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.IInprotSkill;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

public class InprotSkillPresenter extends BasePresenter<IInprotSkill> {

    private SkillService skillService = SkillModuleFactory.provideSkillService();
    //当前班级已有的积分项，用于判断导入项是否重叠
    private List<SkillBean> currentSkillList = new ArrayList<>();

    /**
     * Loads the items of the template whose id the view supplies and shows them as the candidate
     * list.
     */
    public void skillListByLesson() {
        skillService.getSkillListByLessonId(getView().getTempletId())
                .subscribe(new BaseSubscriber<List<SkillBean>>(getView()) {
                    @Override
                    public void onNext(List<SkillBean> result) {
                        getView().showSkillList(result);
                    }
                });
    }

    public void getSchoolModleDetail(SidebarClassBean mSidebarClassBean) {
        // The class grade and the view's subject id are sent as strings together with the template
        // id. Only the list inside the returned detail is shown.
        skillService.getSchoolModleDetail(String.valueOf(mSidebarClassBean.getGrade()),
                String.valueOf(getView().getSubjectId()), getView().getTempletId())
                .subscribe(new BaseSubscriber<SchoolModleDetailBean>(getView()) {
                    @Override
                    public void onNext(SchoolModleDetailBean schoolModleDetailBean) {
                        getView().showSkillList(schoolModleDetailBean.getList());
                    }
                });
    }

    /**
     * Fills the overlap cache from the class's default subject. Each call appends without
     * clearing, so repeated calls only add duplicates; the overlap check is unaffected because it
     * looks for any match.
     */
    public void getCurrentSkill() {
        skillService.getDefaultSubjectAndSkillList(getView().getClassId())
                .subscribe(new BaseSubscriber<SubjectAndSkillListDto>(getView()) {
                    @Override
                    public void onNext(SubjectAndSkillListDto dto) {
                        if (Helper.isNotEmpty(dto)) {
                            currentSkillList.addAll(dto.getList());
                        }
                    }
                });
    }

    /**
     * Template type 1 uses the lesson import endpoint and type 2 the school endpoint. Any other
     * type builds the request but sends nothing.
     */
    public void inprotSkill() {
        InPortSkillRst inPortSkillRst = new InPortSkillRst();
        inPortSkillRst.setClassId(getView().getClassId());
        inPortSkillRst.setSubjectId(getView().getSubjectId());
        inPortSkillRst.setType(getView().getInrpotTpye());
        inPortSkillRst.setList(getView().getSlelectList());

        switch (getView().getTempletType()) {
            case 1:
                skillService.inprotLessonSkill(inPortSkillRst).subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Posted before the screen closes, so SkillListEvent subscribers learn
                        // that the class's items changed.
                        EventBusTool.postEvent(new SkillListEvent());
                        getView().finishAty();
                    }
                });
                break;
            case 2:
                skillService.inprotSchoolSkill(inPortSkillRst).subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new SkillListEvent());
                        getView().finishAty();
                    }
                });
                break;
        }
    }

    /**
     * Checks only when the import type is 2 and the cache is non-empty, and returns false in every
     * other case. retainAll keeps the cached items that equal a selected item by SkillBean.equals.
     * For example, cache [A, B] and selection [B, C] leave [B], so the result is true.
     */
    public boolean isOverlapping() {
        if (getView().getInrpotTpye() == 2 && currentSkillList.size() > 0) {
            List<SkillBean> skillBeanList = getView().getSlelectList();
            // retainAll works on a copy so that the cached list itself is not trimmed.
            List<SkillBean> resultList = new ArrayList<>(currentSkillList);
            resultList.retainAll(skillBeanList);
            if (resultList.size() > 0) {
                return true;
            }
        }
        return false;
    }
}
