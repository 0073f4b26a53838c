/*
 * Hooks called at the start and end of a request.
 */
package com.home.garbage.net.callback;

public interface IRequest {

    void onRequestStart();

    void onRequestEnd();
}
