/*
 * Backs the medal-granting dialog. It loads the medals that can be granted and sends award
 * requests, either for one student or in the variant that takes a medal type, subject and family
 * virtual id. Each award request first shows the loading state. On success it calls the view's
 * awardMedal callback and shows a short toast. On failure the base subscriber handles the error
 * first, and for HTTP errors the server's message is then toasted.
 */
package com.cmcc.amazingclass.report.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.cmcc.amazingclass.report.module.ReportModuleFactory;
import com.cmcc.amazingclass.report.module.ReportService;
import com.cmcc.amazingclass.report.presenter.view.IMedalDialog;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

import retrofit2.HttpException;

public class MedalDialogPresenter extends BasePresenter<IMedalDialog> {

    private ReportService reportService;

    public MedalDialogPresenter() {
        this.reportService = ReportModuleFactory.provideReportService();
    }

    public void getDialogMedalList(int medalType, String publicType, int medalSubject) {
        // A medalType of zero or below is sent as an empty string rather than a number, e.g. 0
        // gives "" and 5 gives "5"; publicType is passed through unchanged.
        reportService.getDialogMedalList(medalType > 0 ? String.valueOf(medalType) : "", publicType, String.valueOf(medalSubject))
                .subscribe(new BaseSubscriber<List<MedalDialogItemBean>>(getView()) {
                    @Override
                    public void onNext(List<MedalDialogItemBean> medalDialogItemBeans) {
                        // A null or empty list never reaches the view, so the dialog keeps its
                        // previous contents.
                        if (medalDialogItemBeans != null && medalDialogItemBeans.size() > 0) {
                            getView().showDialogMedalList(medalDialogItemBeans);
                        }
                    }
                });
    }

    public void awardMedal(long medalId, String studentId) {
        getView().showLoading();
        reportService.awardMedal(medalId, studentId).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                // The Boolean result is not inspected: any value delivered to onNext counts as a
                // successful award.
                getView().awardMedal();
                ToastUtils.showShort("颁发成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // If the error is not an HttpException the cast throws ClassCastException, which
                // the catch swallows, so only HTTP errors produce a toast with their message.
                try {
                    HttpException exception = (HttpException) e;
                    ToastUtils.showShort(exception.message());
                } catch (Exception excc) {
                    // Do nothing
                }
            }
        });
    }

    public void awardHonorAndFamilyMedal(int medalType, long medalId, int medalSubject, long familyVirtualId) {
        getView().showLoading();
        // Same success and error handling as awardMedal; only the request parameters differ.
        reportService.awardHonorAndFamilyMedal(medalType, medalId, medalSubject, familyVirtualId).subscribe(
                new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        getView().awardMedal();
                        ToastUtils.showShort("颁发成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        try {
                            HttpException exception = (HttpException) e;
                            ToastUtils.showShort(exception.message());
                        } catch (Exception excc) {
                            // Do nothing
                        }
                    }
                });
    }
}
