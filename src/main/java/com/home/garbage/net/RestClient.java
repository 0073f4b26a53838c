/*
 * Carries the URL, parameters and callback fixed by RestClientBuilder; post() sends them through
 * the shared RestService from RestCreator. The call is queued asynchronously, so post() returns
 * before any reply, and only a successful HTTP response reaches ISuccess with the raw body text.
 */
package com.home.garbage.net;

import com.home.garbage.net.callback.ISuccess;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One request to the API host; built through RestClientBuilder.
 */
public class RestClient {

    private final String URL;
    private final Map<String, Object> PARAMS;
    private final ISuccess SUCCESS;

    RestClient(String url, Map<String, Object> params, ISuccess success) {
        this.URL = url;
        this.PARAMS = params;
        this.SUCCESS = success;
    }

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    /**
     * Only POST maps to a call; any other method leaves call null and nothing is sent.
     */
    private void request(HttpMethod method) {
        final RestService service = RestCreator.getRestService();
        Call<String> call = null;
        switch (method) {
            case POST:
                call = service.post(URL, PARAMS);
                break;
            default:
                break;
        }
        if (call != null) {
            call.enqueue(mRequestCallback);
        }
    }

    /**
     * Retrofit calls back on the main thread; only a successful reply reaches ISuccess.
     */
    private final Callback<String> mRequestCallback = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            // The null check lets a request be sent with no callback set on the builder.
            if (response.isSuccessful() && SUCCESS != null) {
                SUCCESS.onSuccess(response.body());
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
        }
    };

    public final void post() {
        request(HttpMethod.POST);
    }
}
