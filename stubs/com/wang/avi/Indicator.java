// Stand-in for com.wang.avi.Indicator (AVLoadingIndicatorView library):
// the base type of a loading animation; empty here.
package com.wang.avi;

/**
 * Extends nothing in this stub, unlike the library, whose Indicator is a Drawable.
 */
public abstract class Indicator {
}
