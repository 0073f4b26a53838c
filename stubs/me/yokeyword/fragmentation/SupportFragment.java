// Stand-in for me.yokeyword.fragmentation.SupportFragment (Fragmentation library):
// a support Fragment with a navigation delegate, pop() and back-key handling.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class SupportFragment extends Fragment implements ISupportFragment {

    // Made on first use, then kept.
    private SupportFragmentDelegate mDelegate;

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        if (mDelegate == null) {
            mDelegate = new SupportFragmentDelegate(this);
        }
        return mDelegate;
    }

    // Pops this fragment's FragmentManager back stack, undoing the last start().
    public void pop() {
        final FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }
}
