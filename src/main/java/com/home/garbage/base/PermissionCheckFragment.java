/*
 * Abstract fragment base that adds nothing beyond BaseFragment itself.
 */
package com.home.garbage.base;

public abstract class PermissionCheckFragment extends BaseFragment {
}
