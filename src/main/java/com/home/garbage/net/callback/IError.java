/*
 * Receives a failed request's numeric error code and message.
 */
package com.home.garbage.net.callback;

public interface IError {

    void onError(int errorCode, String msg);
}
