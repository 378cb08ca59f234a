package com.app.jt_shop.base;

/**
 * The view side of a screen's contract; its presenter hands itself over through setPresenter.
 */
public interface BaseView<T> {

    /**
     * The presenter hands itself over here; T is that presenter's type.
     */
    void setPresenter(T presenter);
}
