package com.app.jt_shop.network;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 线程调度切换: the request runs on an IO thread and its reply is handled on the main thread.
 */
public class RxSchedulers {

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        // Use it through compose(). subscribeOn keeps the network work off the main thread, which
        // Android forbids for networking. observeOn brings the reply back to the main thread so it
        // can touch views.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
