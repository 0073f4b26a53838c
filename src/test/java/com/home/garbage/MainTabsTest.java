/*
 * Checks the main screen's bottom tab bar under Robolectric, starting MainActivity and driving it
 * with tab taps, a recreate and back presses through helpers inherited from AppTestCase. The bar
 * is read by position: child i of bottom_bar holds the icon at index 0 and the title at index 1.
 * LIGHT and NORMAL give each tab's expected icon when it is or isn't selected. A tab counts as
 * shown when its fragment, a child of the top ProxyBottomFragment, is not hidden.
 */
package com.home.garbage;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.home.garbage.activity.MainActivity;
import com.home.garbage.app.ConfigKeys;
import com.home.garbage.app.Garbage;
import com.home.garbage.ui.bottom.ProxyBottomFragment;
import com.home.garbage.ui.classify.ClassifyFragment;
import com.home.garbage.ui.move.MoveFragment;
import com.home.garbage.ui.move.SearchGarbageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTabsTest extends AppTestCase {

    /**
     * Indexed by tab position 0 to 2, in the same order as the titles checked below; the selected
     * tab expects its LIGHT entry and every other tab its NORMAL entry.
     */
    private static final int[] LIGHT = {R.drawable.tab_move_light, R.drawable.tab_classfiy_light, R.drawable.tab_other_light};
    private static final int[] NORMAL = {R.drawable.tab_move_normal, R.drawable.tab_classfiy_normal, R.drawable.tab_other_normal};

    @Test
    public void tappedTabIsHighlightedAndShowsItsFragment() throws InterruptedException {
        MainActivity main = startMain();
        // The recreate test relies on this registration to find the new MainActivity instance.
        assertSame(main, Garbage.getConfiguration(ConfigKeys.ACTIVITY));
        assertEquals(Color.TRANSPARENT, main.getWindow().getStatusBarColor());
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        String[] titles = {"首页", "指南", "其他"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], title(bar, i).getText().toString());
        }
        Fragment tabs = top(main);
        assertTrue(tabs instanceof ProxyBottomFragment);

        // After tapping tab 1, only index 1 should use the light icon, mainColor and 14sp; tabs 0
        // and 2 keep the normal icon, gray_54 and 12sp.
        tab(main, 1);
        for (int i = 0; i < 3; i++) {
            boolean clicked = i == 1;
            // getCreatedFromResId gives the resource id the drawable was loaded from, so comparing
            // ids tells which icon is set.
            assertEquals(clicked ? LIGHT[i] : NORMAL[i], shadowOf(
                    ((AppCompatImageView) ((ViewGroup) bar.getChildAt(i)).getChildAt(0)).getDrawable()).getCreatedFromResId());
            assertEquals(main.getResources().getColor(clicked ? R.color.mainColor : R.color.gray_54),
                    title(bar, i).getCurrentTextColor());
            // getTextSize returns pixels as a float, so the expected sp value goes through the
            // same display metrics and is compared with a small tolerance.
            assertEquals(sp(main, clicked ? 14 : 12), title(bar, i).getTextSize(), 0.01f);
        }
        // Exactly the ClassifyFragment child must be visible and every other tab child hidden.
        for (Fragment child : tabs.getChildFragmentManager().getFragments()) {
            assertEquals(!(child instanceof ClassifyFragment), child.isHidden());
        }
    }

    @Test
    public void afterARecreateEachTabHasOneFragmentAndSwitchingShowsOnlyIt() throws InterruptedException {
        MainActivity main = startMain();
        tab(main, 2);
        // The old instance is destroyed, so after idle() the new activity is read back from the
        // configuration.
        main.recreate();
        idle();
        main = (MainActivity) Garbage.getConfiguration(ConfigKeys.ACTIVITY);
        List<Fragment> children = top(main).getChildFragmentManager().getFragments();
        // Three children means each tab has one fragment after the recreate, not restored copies
        // plus newly added ones.
        assertEquals(3, children.size());
        tab(main, 1);
        for (Fragment child : children) {
            assertEquals(!(child instanceof ClassifyFragment), child.isHidden());
        }
    }

    @Test
    public void backOnATabToastsThenFinishesOnASecondPressWithinTwoSeconds() throws InterruptedException {
        MainActivity main = startMain();
        // The first press only toasts; the second, made straight after, falls inside the
        // two-second window and finishes the activity.
        main.onBackPressed();
        assertEquals("双击退出垃圾分类", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnAStartedPagePopsItAndTheTabsComeBack() throws InterruptedException {
        MainActivity main = startMain();
        Fragment tabs = top(main);
        // Opening search puts SearchGarbageFragment on top and hides the tab container rather than
        // removing it.
        click(main, R.id.layout_search_garbage);
        assertTrue(top(main) instanceof SearchGarbageFragment);
        assertTrue(tabs.isHidden());
        main.onBackPressed();
        idle();
        assertTrue(top(main) instanceof ProxyBottomFragment);
        assertFalse(main.isFinishing());
        // Index 0 of the tab children is the first tab, which must be visible again after the pop.
        Fragment move = top(main).getChildFragmentManager().getFragments().get(0);
        assertTrue(move instanceof MoveFragment && !move.isHidden());
    }

    /**
     * Assumes the title is the second child of each tab item.
     */
    private static AppCompatTextView title(ViewGroup bar, int index) {
        return (AppCompatTextView) ((ViewGroup) bar.getChildAt(index)).getChildAt(1);
    }

    /**
     * Converts sp to pixels with the activity's display metrics, the unit getTextSize reports.
     */
    private static float sp(MainActivity main, int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, main.getResources().getDisplayMetrics());
    }
}
