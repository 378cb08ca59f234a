package com.app.jt_shop.base;

/**
 * The presenter side of a screen's contract.
 */
public interface BasePresenter {
}
