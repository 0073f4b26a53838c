package com.home.garbage.base;

/**
 * Base of every fragment in the app; pages are started through the parent fragment.
 */
public abstract class ProxyFragment extends PermissionCheckFragment {

    /**
     * null when there is no parent; ClassCastException if the parent is not a ProxyFragment.
     */
    public ProxyFragment getParentFragments() {
        return (ProxyFragment) getParentFragment();
    }
}
