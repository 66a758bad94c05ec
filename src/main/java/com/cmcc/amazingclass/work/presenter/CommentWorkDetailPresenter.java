/*
 * Fetches the comment counts for one homework id and passes them to the view; a null or empty
 * result leaves the view as it is.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.work.bean.CommentNumBean;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.ICommentWorkDetail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class CommentWorkDetailPresenter extends BasePresenter<ICommentWorkDetail> {

    private WorkService workService;

    public CommentWorkDetailPresenter() {
        super();
        workService = WorkModuleFactory.provideWorkService();
    }

    /**
     * homeWorkId is passed through unchanged, and no loading indicator is shown before the
     * request.
     */
    public void commentNum(String homeWorkId) {
        workService.commentNum(homeWorkId)
                .subscribe(new BaseSubscriber<CommentNumBean>(getView()) {
                    @Override
                    public void onNext(CommentNumBean commentNumBean) {
                        if (Helper.isNotEmpty(commentNumBean)) {
                            CommentWorkDetailPresenter.this.getView().showCommentNum(commentNumBean);
                        }
                    }
                });
    }

}
