/*
 * Tests the home tab and the search page against the service's replies. search() opens the search
 * page when it is not on top, hides the result list, types the text and waits until the list is
 * visible with rows, so each reply is known to have arrived. assertRow checks one row's name,
 * category, shared colour, icon and the visibility of its line view. The tests cover the
 * hot-search tags, a three-row result, blank or unmatched text hiding the list, and the category
 * popup a result opens.
 */
package com.home.garbage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.home.garbage.activity.MainActivity;
import com.home.garbage.bll.GarbageManager;
import com.home.garbage.ui.bottom.ProxyBottomFragment;
import com.home.garbage.ui.move.SearchGarbageFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeSearchTest extends AppTestCase {

    @Test
    public void homeShowsHotSearchTagsAndTheSearchBoxOpensTheSearchPage() throws InterruptedException {
        MainActivity main = startMain();
        ViewGroup tags = main.findViewById(R.id.layout_tag_flow);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            shown.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        // The tags must appear in the same order as getHotStringList, one TextView child per
        // keyword.
        assertEquals(GarbageManager.getInstance().getHotStringList(), shown);
        assertTrue(shown.contains("废电池"));
        click(main, R.id.layout_search_garbage);
        assertTrue(top(main) instanceof SearchGarbageFragment);
    }

    @Test
    public void searchListsResultsInTheirCategoryColoursAndIcons() throws InterruptedException {
        MainActivity main = startMain();
        RecyclerView list = search(main, "骨头");
        // The reply for this text is expected to hold exactly three hits in this order; the first
        // two share one category, the third another.
        assertEquals(3, list.getChildCount());
        assertRow(main, list, 0, "鸡骨头", "湿垃圾", R.color.slj, R.drawable.icon_slj, View.VISIBLE);
        assertRow(main, list, 1, "骨头渣", "湿垃圾", R.color.slj, R.drawable.icon_slj, View.VISIBLE);
        // The line view shows on every row but the last.
        assertRow(main, list, 2, "大骨头", "干垃圾", R.color.glj, R.drawable.icon_glj, View.GONE);
    }

    @Test
    public void blankTextOrANon200ReplyHidesTheListAndCancelAndBackWork() throws InterruptedException {
        MainActivity main = startMain();
        RecyclerView list = search(main, "电池");
        EditText field = main.findViewById(R.id.et_search);
        // Whitespace-only text must hide the list synchronously, since the assertion runs before
        // any idle.
        field.setText("   ");
        assertEquals(View.GONE, list.getVisibility());
        // Searching again brings the list back so the next step has something to hide.
        search(main, "电池");
        // This text is expected to get a non-200 reply, which hides the list only once it arrives;
        // hence the wait.
        field.setText("火箭");
        idleUntil(() -> list.getVisibility() == View.GONE);
        // Cancel clears the field; back then pops the search page.
        click(main, R.id.tv_cancel);
        assertEquals("", field.getText().toString());
        click(main, R.id.iv_back);
        assertTrue(top(main) instanceof ProxyBottomFragment);
    }

    @Test
    public void tappingAResultShowsItsCategoryDetailAndCloseRestoresTheWindow() throws InterruptedException {
        MainActivity main = startMain();
        search(main, "电池").getChildAt(0).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // While the popup is up the window is dimmed to half alpha; closing it must set alpha back
        // to 1.
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0f);
        View view = popup.getContentView();
        assertEquals("废电池", text(view, R.id.tv_garbage_name));
        assertEquals("有害垃圾", text(view, R.id.tv_garbage_type));
        assertEquals("HAZARDOUS WASTE", text(view, R.id.tv_garbage_type_english));
        assertEquals(R.drawable.icon_yhlj_white, shadowOf(((ImageView) view.findViewById(R.id.iv_type_icon)).getDrawable()).getCreatedFromResId());
        RecyclerView requirements = view.findViewById(R.id.recyclerView_require);
        // The popup's list is measured and laid out by hand so its rows exist as children before
        // they are counted.
        requirements.measure(0, 0);
        requirements.layout(0, 0, 1000, 2000);
        String require = GarbageManager.getInstance().getGarbageMap().get("有害垃圾").getRequire();
        // Each requirement item is one row, in the order the require text lists them after
        // splitting on the full-width semicolon.
        String[] items = require.split("；");
        assertTrue(items.length > 1);
        assertEquals(items.length, requirements.getChildCount());
        for (int i = 0; i < items.length; i++) {
            assertEquals(items[i], text(requirements.getChildAt(i), R.id.tv_require_item));
        }
        view.findViewById(R.id.iv_close).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
    }

    /** Opens the search page, types the text and waits for the list to show the service's reply. */
    private static RecyclerView search(MainActivity main, String text) throws InterruptedException {
        // Repeated calls stay on the search page instead of tapping the home search box again.
        if (!(top(main) instanceof SearchGarbageFragment)) {
            click(main, R.id.layout_search_garbage);
        }
        RecyclerView list = main.findViewById(R.id.recyclerView_search);
        // Hiding the list first means the wait below ends only when this text's reply makes it
        // visible, not on rows left from an earlier search.
        list.setVisibility(View.GONE);
        ((EditText) main.findViewById(R.id.et_search)).setText(text);
        idleUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        return list;
    }

    private static void assertRow(MainActivity main, RecyclerView list, int position, String name,
                                  String category, int color, int icon, int line) {
        View row = list.getChildAt(position);
        assertEquals(name, text(row, R.id.tv_name));
        assertEquals(category, text(row, R.id.tv_type));
        // Name and type text share the category's colour.
        assertEquals(main.getResources().getColor(color), ((TextView) row.findViewById(R.id.tv_name)).getCurrentTextColor());
        assertEquals(main.getResources().getColor(color), ((TextView) row.findViewById(R.id.tv_type)).getCurrentTextColor());
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId());
        assertEquals(line, row.findViewById(R.id.line).getVisibility());
    }
}
