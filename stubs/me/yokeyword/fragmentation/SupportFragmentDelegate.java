// Stand-in for me.yokeyword.fragmentation.SupportFragmentDelegate (Fragmentation library):
// fragment transactions for one SupportFragment (root tabs, show/hide, start a page).
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class SupportFragmentDelegate {

    // The fragment this delegate works for.
    private final SupportFragment mFragment;

    SupportFragmentDelegate(SupportFragment fragment) {
        mFragment = fragment;
    }

    // Adds all fragments to containerId in the child FragmentManager; only showPosition stays visible.
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        final FragmentTransaction ft = mFragment.getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            final Fragment f = (Fragment) fragments[i];
            ft.add(containerId, f);
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        ft.commit();
    }

    // Shows one fragment and hides another in the FragmentManager they share.
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        final Fragment show = (Fragment) showFragment;
        final Fragment hide = (Fragment) hideFragment;
        if (show == hide) {
            return;
        }
        final FragmentTransaction ft = show.getFragmentManager().beginTransaction().show(show);
        // A null hideFragment hides nothing in this stub, unlike the library, which then hides
        // every other fragment in that manager.
        if (hide != null) {
            ft.hide(hide);
        }
        ft.commit();
    }

    // Opens a page over this fragment in its container; pop() or back brings this one back.
    public void start(ISupportFragment toFragment) {
        final FragmentManager fm = mFragment.getFragmentManager();
        if (fm == null) {
            return;
        }
        fm.beginTransaction()
                .add(mFragment.getId(), (Fragment) toFragment)
                .hide(mFragment)
                .addToBackStack(null)
                .commit();
    }
}
