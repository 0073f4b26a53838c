package com.home.garbage.app;

import android.content.Context;

/**
 * Entry point to the app's configuration: init keeps the application context and hands out the
 * configurator.
 */
public final class Garbage {

    /**
     * Stores the application context, not the one passed in, so an activity passed here is not
     * held.
     */
    public static Configurator init(Context context) {
        getConfigurator().getGarbageConfigs()
                .put(ConfigKeys.APPLICATION_CONTEXT, context.getApplicationContext());
        return getConfigurator();
    }

    public static Configurator getConfigurator() {
        return Configurator.getInstance();
    }

    public static <T> T getConfiguration(Object key) {
        return getConfigurator().getConfiguration(key);
    }

    /**
     * null until init has run.
     */
    public static Context getApplicationContext() {
        return getConfiguration(ConfigKeys.APPLICATION_CONTEXT);
    }
}
