/*
 * Presenter contract bound to a view of type V, with detachView ending that link.
 */
package com.brarono.green.util.bean;

public interface IPresenter<V> {

    /**
     * 关联view，以便后续回调
     */
    void attachView(V mainView);

    void detachView();

}
