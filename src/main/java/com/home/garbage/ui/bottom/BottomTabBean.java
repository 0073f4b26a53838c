/*
 * Immutable pair of a bottom tab's int icon and its title, both set once in the constructor and
 * only read afterwards.
 */
package com.home.garbage.ui.bottom;

/**
 * One bottom tab: its icon and title.
 */
public final class BottomTabBean {

    private final int ICON;
    private final CharSequence TITLE;

    public BottomTabBean(int icon, CharSequence title) {
        this.ICON = icon;
        this.TITLE = title;
    }

    public int getIcon() {
        return ICON;
    }

    public CharSequence getTitle() {
        return TITLE;
    }
}
