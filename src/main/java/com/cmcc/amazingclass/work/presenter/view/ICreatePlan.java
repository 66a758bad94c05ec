/*
 * Extends the add-work form contract with a getter that supplies a subject id string.
 */
package com.cmcc.amazingclass.work.presenter.view;

public interface ICreatePlan extends IAddWork {

    String getSubjectId();
}
