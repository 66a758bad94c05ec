/*
 * Shows the paged list of mail received by the view's school and verifies single items in place.
 * getReceiveMailList loads page "1" and replaces the list, while addReceiveMailList requests the
 * page after the stored one and appends it. Both keep the latest ListDto as the paging cursor and
 * tell the view through isShowLoadMore whether the page just loaded is the last one.
 * vrifyReceiveMail updates one bean locally and refreshes only that row, without reloading.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.ReceiveMailBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.IReceiveMail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ReceiveMailPresenter extends BasePresenter<IReceiveMail> {

    private SchoolService schoolService;
    /**
     * Holds the last page received, used as the cursor for addReceiveMailList. It is null until a
     * load succeeds.
     */
    private ListDto<ReceiveMailBean> mListDto;

    public ReceiveMailPresenter() {
        schoolService = SchoolModuleFactory.provideSchoolService();
    }

    public void getReceiveMailList() {
        schoolService.getReceiveMailList(getView().getSchoolId(), "1")
                .subscribe(new BaseSubscriber<ListDto<ReceiveMailBean>>(getView()) {
            @Override
            public void onNext(ListDto<ReceiveMailBean> dto) {
                mListDto = dto;
                if (Helper.isNotEmpty(mListDto)) {
                    getView().showReceiveMailList(mListDto.getList());
                    // Passes true only on the last page. For example, with totalPage 3, pageNumber
                    // 3 gives true and pageNumber 1 gives false.
                    getView().isShowLoadMore(mListDto.getTotalPage() == mListDto.getPageNumber());
                }
            }
        });
    }

    public void addReceiveMailList() {
        // With no page loaded yet there is nothing to continue from, so the view's loading is
        // stopped and no request is made.
        if (Helper.isEmpty(mListDto)) {
            getView().stopLoading();
            return;
        }
        int pageNumber = mListDto.getPageNumber();

        // Example: a stored pageNumber of 2 requests "3". The cursor advances only when onNext
        // stores the new DTO.
        schoolService.getReceiveMailList(getView().getSchoolId(), String.valueOf(pageNumber + 1))
                .subscribe(new BaseSubscriber<ListDto<ReceiveMailBean>>(getView()) {
            @Override
            public void onNext(ListDto<ReceiveMailBean> dto) {
                mListDto = dto;
                if (Helper.isNotEmpty(mListDto)) {
                    getView().addReceiveMailList(mListDto.getList());
                    getView().isShowLoadMore(mListDto.getTotalPage() == mListDto.getPageNumber());
                }
            }
        });
    }

    public void vrifyReceiveMail(final int position, final ReceiveMailBean mailBean) {
        schoolService.vrifyReceiveMail(String.valueOf(mailBean.getSchoolMessageSendId()))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                // Both types are set to 1 on the bean the list already holds, so the row redraws
                // as verified. position must still point at this bean when the response arrives.
                mailBean.setVerifyType(1);
                mailBean.setCheckType(1);
                getView().notifyItemChanged(position);
            }
        });
    }

}
