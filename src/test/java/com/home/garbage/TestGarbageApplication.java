package com.home.garbage;

import android.os.Process;

import com.home.garbage.app.Garbage;
import com.home.garbage.app.GarbageApplication;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import sortingservice.SortingService;

/**
 * Host-side setting for Robolectric: the app's own start-up, then the API host pointed at the
 * sorting-service stand-in on this machine. Bugly reports to a loopback address with nothing on it.
 */
public class TestGarbageApplication extends GarbageApplication {

    @Override
    public void onCreate() {
        // Robolectric's pid is 0, and Bugly skips Beta unless the process name matches it.
        Beta.initProcessName = String.valueOf(Process.myPid());
        // Set before super.onCreate, which runs the app's own start-up.
        CrashReport.setServerUrl("http://127.0.0.1:9/bugly");
        super.onCreate();
        // Called after super.onCreate so it comes after the app's own configuration.
        Garbage.getConfigurator().withApiHost(SortingService.start());
    }
}
