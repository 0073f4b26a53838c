package com.home.garbage.ui.bottom;

/**
 * Handed to BaseBottomFragment.setItems; subclasses build their tab map themselves.
 */
public final class BottomItemBuilder {

    /**
     * The builder holds no state; each call gives a fresh one.
     */
    static BottomItemBuilder builder() {
        return new BottomItemBuilder();
    }
}
