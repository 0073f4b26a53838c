/*
 * Collects a request's URL, parameters and callback; build() then creates the RestClient. The
 * PARAMS map itself is handed over, not copied, and a repeated key keeps its last value.
 */
package com.home.garbage.net;

import com.home.garbage.net.callback.ISuccess;

import java.util.Map;
import java.util.HashMap;

public class RestClientBuilder {

    private String mUrl;
    private final Map<String, Object> PARAMS = new HashMap<>();
    private ISuccess mSuccess;

    RestClientBuilder() {
    }

    public final RestClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    public final RestClientBuilder params(String key, Object value) {
        PARAMS.put(key, value);
        return this;
    }

    public final RestClientBuilder success(ISuccess success) {
        this.mSuccess = success;
        return this;
    }

    public final RestClient build() {
        return new RestClient(mUrl, PARAMS, mSuccess);
    }
}
