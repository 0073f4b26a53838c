/*
 * Receives a successful response body as a raw string.
 */
package com.home.garbage.net.callback;

public interface ISuccess {
    void onSuccess(String response);
}
