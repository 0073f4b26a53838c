/*
 * Keeps one process-wide map of settings keyed by ConfigKeys, filled through chained with* calls
 * on one lazily created instance. The constructor seeds CONFIG_READY as false and stores the ICONS
 * list itself under ICON, so icons added later show through that entry. configure() belongs after
 * the with* calls: it hands each collected icon font to Iconify, then sets CONFIG_READY to true.
 */
package com.home.garbage.app;

import android.app.Activity;

import com.joanzapata.iconify.IconFontDescriptor;
import com.joanzapata.iconify.Iconify;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the configuration entries under ConfigKeys; configure() hands the icon modules to Iconify
 * and marks the configuration ready.
 */
public class Configurator {

    private static final HashMap<Object, Object> GARBAGE_CONFIGS = new HashMap<>();
    private static final ArrayList<IconFontDescriptor> ICONS = new ArrayList<>();

    private Configurator() {
        GARBAGE_CONFIGS.put(ConfigKeys.CONFIG_READY, false);
        GARBAGE_CONFIGS.put(ConfigKeys.ICON, ICONS);
    }

    /**
     * The holder class defers building the instance until getInstance() first runs, and class
     * initialisation creates it once.
     */
    private static class Holder {
        private static final Configurator INSTANCE = new Configurator();
    }

    static Configurator getInstance() {
        return Holder.INSTANCE;
    }

    final HashMap<Object, Object> getGarbageConfigs() {
        return GARBAGE_CONFIGS;
    }

    public final void configure() {
        for (IconFontDescriptor icon : ICONS) {
            Iconify.with(icon);
        }
        GARBAGE_CONFIGS.put(ConfigKeys.CONFIG_READY, true);
    }

    public final Configurator withIcon(IconFontDescriptor descriptor) {
        ICONS.add(descriptor);
        return this;
    }

    public final Configurator withApiHost(String host) {
        GARBAGE_CONFIGS.put(ConfigKeys.API_HOST, host);
        return this;
    }

    public final Configurator withActivity(Activity activity) {
        GARBAGE_CONFIGS.put(ConfigKeys.ACTIVITY, activity);
        return this;
    }

    /**
     * The cast is unchecked: an absent key gives null, and asking for the wrong type fails with
     * ClassCastException where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    final <T> T getConfiguration(Object key) {
        return (T) GARBAGE_CONFIGS.get(key);
    }
}
