/*
 * Tests the application's start-up state and the splash countdown with RxJava's time under test
 * control. Before each test the computation scheduler is replaced by a TestScheduler, so the
 * countdown moves only when the test calls advanceTimeBy. The io scheduler becomes trampoline, so
 * io work runs at once on the calling thread. The hooks are reset after each test so later tests
 * get the normal schedulers.
 */
package com.home.garbage;

import android.widget.TextView;

import com.home.garbage.activity.MainActivity;
import com.home.garbage.activity.SplashActivity;
import com.home.garbage.app.ConfigKeys;
import com.home.garbage.app.Garbage;
import com.home.garbage.bll.GarbageManager;
import com.joanzapata.iconify.Iconify;
import com.tencent.bugly.beta.Beta;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartUpTest extends AppTestCase {

    /**
     * JUnit makes a new instance per test method, so each test starts with its own clock at zero.
     */
    private final TestScheduler mClock = new TestScheduler();

    @Before
    public void replaceClock() {
        // Every Schedulers.computation() call now returns mClock, including the default scheduler
        // of timed operators such as interval.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> mClock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    @Test
    public void startUpStoresConfigurationAndInitialisesBugly() {
        assertSame(RuntimeEnvironment.getApplication(), Garbage.getApplicationContext());
        // The flag is stored as a Boolean, so true is boxed for the comparison.
        assertEquals(true, Garbage.getConfiguration(ConfigKeys.CONFIG_READY));
        // The fa-trash key resolves only if an icon module holding it was registered with Iconify.
        assertNotNull(Iconify.findIconForKey("fa-trash"));
        assertTrue(Beta.canShowUpgradeActs.contains(MainActivity.class));
        assertEquals(R.mipmap.ic_launcher, Beta.smallIconId);
    }

    @Test
    public void splashCountsDownThenOpensMainAndLoadsData() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView timer = splash.findViewById(R.id.tv_timer);
        // Trace: passes show 5, 4, 3 and 2, each checked after idle() and followed by a one-second
        // tick. The fourth tick is checked after the loop.
        for (int shown = 5; shown >= 2; shown--) {
            idle();
            assertEquals(shown + " | 跳过", timer.getText().toString());
            mClock.advanceTimeBy(1, TimeUnit.SECONDS);
        }
        // After four ticks nothing is started yet; the change to 1 and the launch appear only once
        // idle() runs the main-thread work queued by the fourth tick.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle();
        assertEquals("1 | 跳过", timer.getText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Waits until GarbageManager holds four entries, the data loaded after MainActivity is
        // opened.
        idleUntil(() -> GarbageManager.getInstance().getGarbageMap().size() == 4);
    }

    @Test
    public void tappingTheTimerOpensMainOnceAndStopsTheCountdown() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The tap opens MainActivity at once, without any clock movement.
        splash.findViewById(R.id.tv_timer).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The first intent was already taken by getNextStartedActivity, so null after ten more
        // seconds shows the countdown did not start MainActivity a second time.
        mClock.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
