/*
 * Presenter bound to an ISendMail view that adds no members of its own to BasePresenter.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.school.presenter.view.ISendMail;
import com.velradex.core.presenter.BasePresenter;

public class SendMailPresenter extends BasePresenter<ISendMail> {
}
