package com.velradex.core.rx;

import com.blankj.utilcode.util.ToastUtils;
import com.velradex.core.common.TokenException;
import com.velradex.core.presenter.view.BaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Ends the view's loading when the request ends and handles errors in one place: an expired
 * token goes to the app's ITokenExpire, a server error shows its message, a network failure
 * shows a short hint. An UnbindException is left to the caller, which reads its reply.
 */
public abstract class BaseSubscriber<T> implements Observer<T> {

    private final BaseView mView;

    public BaseSubscriber(BaseView view) {
        mView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (mView != null) {
            mView.stopLoading();
        }
        if (e instanceof TokenException) {
            ((TokenException) e).onTokenExpire();
        } else if (e instanceof UnbindException) {
            // the caller reads baseResp
        } else if (e instanceof NullPointerException) {
            // a reply without payload (BaseFunc): nothing to show
        } else if (e instanceof BaseException) {
            String message = ((BaseException) e).message;
            if (message != null && !message.isEmpty()) {
                ToastUtils.showShort(message);
            }
        } else {
            ToastUtils.showShort("网络异常，请稍后重试");
        }
    }

    @Override
    public void onComplete() {
        if (mView != null) {
            mView.stopLoading();
        }
    }
}
