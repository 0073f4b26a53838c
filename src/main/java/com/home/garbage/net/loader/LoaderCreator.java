/*
 * Creates loading-indicator views whose animation is chosen by an indicator class name. The class
 * is loaded by reflection and cached per name in a static map. A name without a dot is looked up
 * in the library's indicators package; a dotted name is used as a fully qualified class.
 */
package com.home.garbage.net.loader;

import android.content.Context;

import com.wang.avi.AVLoadingIndicatorView;
import com.wang.avi.Indicator;

import java.util.WeakHashMap;

public class LoaderCreator {

    private static final WeakHashMap<String, Indicator> LOADING_MAP = new WeakHashMap<>();

    static AVLoadingIndicatorView create(String type, Context context) {
        final AVLoadingIndicatorView avLoadingIndicatorView = new AVLoadingIndicatorView(context);
        // An unresolvable name stores null, so its lookup is retried on each call. Views created
        // with the same type share one Indicator object.
        if (LOADING_MAP.get(type) == null) {
            final Indicator indicator = getIndicator(type);
            LOADING_MAP.put(type, indicator);
        }
        avLoadingIndicatorView.setIndicator(LOADING_MAP.get(type));
        return avLoadingIndicatorView;
    }


    private static Indicator getIndicator(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        final StringBuilder drawableClassName = new StringBuilder();
        // For example, "Foo" resolves to the library package plus ".indicators.Foo", while
        // "a.b.Foo" is used unchanged.
        if (!name.contains(".")) {
            final String defaultPackageName = AVLoadingIndicatorView.class.getPackage().getName();
            drawableClassName.append(defaultPackageName)
                    .append(".indicators")
                    .append(".");
        }
        drawableClassName.append(name);
        try {
            final Class<?> drawableClass = Class.forName(drawableClassName.toString());
            // This needs an accessible no-argument constructor; any failure is printed, and the
            // method then returns null.
            return (Indicator) drawableClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
