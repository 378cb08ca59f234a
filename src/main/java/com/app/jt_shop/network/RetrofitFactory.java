package com.app.jt_shop.network;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Sends every request of the app to the one ROP endpoint of the backend and hands back the raw
 * JSON reply.
 */
public class RetrofitFactory {

    /**
     * The backend's address: the one setting that says where the app's server is. Image files are
     * served under the same host.
     */
    public static final String BASE_URL = "http://127.0.0.1:18466/";

    /**
     * Built on first use, and the same instance is kept after that.
     */
    private static RetrofitFactory instance;

    private final RopService ropService;

    interface RopService {
        @FormUrlEncoded
        @POST("router")
        Observable<String> call(@FieldMap Map<String, String> params);
    }

    private RetrofitFactory() {
        // Retrofit rejects a base URL that does not end with "/", so BASE_URL must keep its
        // trailing slash.
        ropService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(RopService.class);
    }

    /**
     * synchronized, so two threads cannot both build an instance.
     */
    public static synchronized RetrofitFactory getInstance() {
        if (instance == null) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    /**
     * Callers pass Map&lt;String, String&gt;, Map&lt;String, Object&gt; and raw maps; every value is
     * sent as its string form, and a null value is left out.
     */
    public Observable<String> serviceProvider(Map params) {
        Map<String, String> fields = new HashMap<>();
        for (Object entry : params.entrySet()) {
            // A raw map yields plain Objects, so each entry is cast here.
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
            // @FieldMap rejects null values, so they are dropped rather than sent. A null key
            // would be sent as "null". Keys that turn into the same string collide, and the last
            // one put wins.
            if (e.getValue() != null) {
                // For example, {"page": 2} is sent as page=2.
                fields.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        return ropService.call(fields);
    }
}
