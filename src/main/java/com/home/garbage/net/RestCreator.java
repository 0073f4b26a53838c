/*
 * Nested holder classes build the Retrofit client and its RestService lazily, once, on the first
 * getRestService() call. The API host is read at that moment, so withApiHost must be configured
 * before the first request; the scalars converter returns replies as plain strings.
 */
package com.home.garbage.net;

import com.home.garbage.app.ConfigKeys;
import com.home.garbage.app.Garbage;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit, made on first use from the configured API host.
 */
public class RestCreator {

    private static final class RetrofitHolder {
        private static final String BASE_URL = Garbage.getConfiguration(ConfigKeys.API_HOST);
        private static final Retrofit RETROFIT_CLIENT = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    private static final class RestServiceHolder {
        private static final RestService REST_SERVICE =
                RetrofitHolder.RETROFIT_CLIENT.create(RestService.class);
    }

    static RestService getRestService() {
        return RestServiceHolder.REST_SERVICE;
    }
}
