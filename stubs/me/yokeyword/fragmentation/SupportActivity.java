// Stand-in for me.yokeyword.fragmentation.SupportActivity (Fragmentation library):
// an AppCompatActivity that loads a root fragment and routes the back key to fragments.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    // Adds the root fragment to containerId (not on the back stack).
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, (Fragment) toFragment)
                .commit();
    }

    // Offers back to the visible, deepest fragment, then its parents; else default handling.
    @Override
    public void onBackPressed() {
        Fragment deepest = null;
        Fragment f = topVisible(getSupportFragmentManager());
        while (f != null) {
            deepest = f;
            f = topVisible(f.getChildFragmentManager());
        }
        for (Fragment p = deepest; p != null; p = p.getParentFragment()) {
            if (p instanceof ISupportFragment && ((ISupportFragment) p).onBackPressedSupport()) {
                return;
            }
        }
        super.onBackPressed();
    }

    // Last added, non-hidden ISupportFragment in fm, or null.
    private static Fragment topVisible(FragmentManager fm) {
        final List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            final Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }
}
