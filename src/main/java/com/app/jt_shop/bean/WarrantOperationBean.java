package com.app.jt_shop.bean;

/**
 * The reply of a licence upload: result.code "1" when it was filed, with the message to show.
 */
public class WarrantOperationBean extends StatusBean {
}
