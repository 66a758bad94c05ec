/*
 * Pages through the student mail list. getStudentMailList loads page "1" and replaces the view's
 * list, and addStudentMailList requests the page after the last one received and appends it. The
 * latest ListDto is kept in mailDto, so load-more depends on a first page having arrived.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.school.bean.SendMailBean;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.ISendStudentMail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class SendStudentMailPresenter extends BasePresenter<ISendStudentMail> {

    private SchoolService schoolService = SchoolModuleFactory.provideSchoolService();
    /**
     * Holds the last page response and is overwritten by each response. Its page number is the
     * base for the next load-more request.
     */
    private ListDto<SendMailBean> mailDto;

    public void getStudentMailList() {
        schoolService.getStudentMailList("1")
                .subscribe(new BaseSubscriber<ListDto<SendMailBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<SendMailBean> listDto) {
                        mailDto = listDto;
                        if (Helper.isNotEmpty(mailDto)) {
                            getView().showMailList(listDto.getList());
                            // isShowLoadMore receives true when the page just received is the last
                            // one, for example a total of 3 pages and page 3.
                            getView().isShowLoadMore(mailDto.getTotalPage() == mailDto.getPageNumber());
                        }
                    }
                });
    }

    public void addStudentMailList() {
        // Without a stored page there is no number to continue from, so the view's loading is
        // stopped and no request is made.
        if (Helper.isEmpty(mailDto)) {
            getView().stopLoading();
            return;
        }
        int page = mailDto.getPageNumber() + 1;
        schoolService.getStudentMailList(String.valueOf(page))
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
