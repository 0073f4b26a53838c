/*
 * Names the keys under which configuration values are stored, such as host and context.
 */
package com.home.garbage.app;

public enum ConfigKeys {

    API_HOST,
    APPLICATION_CONTEXT,
    CONFIG_READY,
    ICON,
    LOADER_DELAYED,
    INTERCEPTOR,
    ACTIVITY,
    HANDLER

}
