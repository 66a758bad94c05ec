/*
 * Pages through the mails sent for the view's school, reading the school id from the view on each
 * request. getSendMailList fetches page "1" and replaces the shown list. addSendMailList asks for
 * the page after the stored one and appends it.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.school.bean.SendMailBean;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.ISendTeacherMail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class SendTeacherMailPresenter extends BasePresenter<ISendTeacherMail> {

    private SchoolService schoolService = SchoolModuleFactory.provideSchoolService();

    /**
     * Holds the most recent page response. Each reply replaces it, so a second load-more continues
     * from the page the first one returned.
     */
    private ListDto<SendMailBean> mailDto;

    public void getSendMailList() {
        schoolService.getSendMailList(getView().getSchoolId(), "1")
                .subscribe(new BaseSubscriber<ListDto<SendMailBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<SendMailBean> listDto) {
                        mailDto = listDto;
                        if (Helper.isNotEmpty(mailDto)) {
                            getView().showMailList(listDto.getList());
                            getView().isShowLoadMore(mailDto.getTotalPage() == mailDto.getPageNumber());
                        }
                    }
                });
    }

    public void addSendMailList() {
        // Before any page has been stored, load-more only stops the view's loading indicator.
        if (Helper.isEmpty(mailDto)) {
            getView().stopLoading();
            return;
        }
        // With a stored page number of 2 this requests "3". The flag passed to isShowLoadMore is
        // true when the new page number equals the total page count.
        int page = mailDto.getPageNumber() + 1;
        schoolService.getSendMailList(getView().getSchoolId(), String.valueOf(page))
                .subscribe(new BaseSubscriber<ListDto<SendMailBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<SendMailBean> listDto) {
                        mailDto = listDto;
                        if (Helper.isNotEmpty(mailDto)) {
                            getView().addMailList(listDto.getList());
                            getView().isShowLoadMore(mailDto.getTotalPage() == mailDto.getPageNumber());
                        }
                    }
                });
    }
}
