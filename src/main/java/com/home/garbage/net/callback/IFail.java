/*
 * Notified, with no details, when a request fails.
 */
package com.home.garbage.net.callback;

public interface IFail {

    void onFail();
}
