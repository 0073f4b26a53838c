// Stand-in for me.yokeyword.fragmentation.ISupportFragment (Fragmentation library):
// a fragment that owns a navigation delegate and can handle the back key.
package me.yokeyword.fragmentation;

/**
 * Declares only two of the library interface's methods.
 */
public interface ISupportFragment {

    // The delegate that does this fragment's navigation.
    SupportFragmentDelegate getSupportDelegate();

    // Return true to consume the back key, false to let it go further.
    boolean onBackPressedSupport();
}
