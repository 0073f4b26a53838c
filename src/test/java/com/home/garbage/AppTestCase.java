package com.home.garbage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.home.garbage.activity.MainActivity;
import com.home.garbage.bll.GarbageManager;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the sorting-service stand-in (TestGarbageApplication).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** Runs the main looper, with a frame's time for layout. */
    static void idle() {
        // Runs posted work and delayed work due within 20 ms, about one frame.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles until the condition holds; the service's replies come from other threads. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 10_000_000_000 ns is 10 seconds.
        final long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                fail("timed out");
            }
            // The sleep lets background threads post their replies; idle then runs them on the
            // main looper.
            Thread.sleep(20);
            idle();
        }
    }

    /** MainActivity as the splash leaves it: the category and hot-search data loaded. */
    static MainActivity startMain() throws InterruptedException {
        final GarbageManager manager = GarbageManager.getInstance();
        manager.init();
        // Four categories and a non-empty hot list mean both replies have arrived; MainActivity is
        // built only after that.
        idleUntil(() -> manager.getRequireMap().size() == 4 && !manager.getHotStringList().isEmpty());
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** The visible fragment on top of the activity's container. */
    static Fragment top(MainActivity main) {
        final FragmentManager fm = main.getSupportFragmentManager();
        // Walks from the end, where the latest fragment is; hidden ones sit beneath the current
        // page.
        for (int i = fm.getFragments().size() - 1; i >= 0; i--) {
            if (!fm.getFragments().get(i).isHidden()) {
                return fm.getFragments().get(i);
            }
        }
        return null;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /**
     * index counts the bottom bar's direct children, one per tab.
     */
    static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(index).performClick();
        idle();
    }
}
