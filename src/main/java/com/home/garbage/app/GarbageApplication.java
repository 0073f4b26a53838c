/*
 * Sets up the app at process start. It first configures the shared Garbage settings with the
 * FontAwesome icon module and the API host, then sets up Bugly's upgrade checking and initialises
 * Bugly.
 */
package com.home.garbage.app;

import android.app.Application;
import android.os.Environment;

import com.home.garbage.R;
import com.home.garbage.activity.MainActivity;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

public class GarbageApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
        Garbage.init(this)
                .withIcon(new FontAwesomeModule())
                .withApiHost("https://www.sorting-service.example/rubbish/")
                .configure();

        initBugly();

    }

    private void initBugly(){
        // Delays the first upgrade check by 5 * 1000 = 5000 ms after start-up.
        Beta.initDelay = 5 * 1000;
        Beta.autoCheckUpgrade = true;
        Beta.autoDownloadOnWifi = true;
        Beta.enableNotification = true;
        Beta.smallIconId = R.mipmap.ic_launcher;
        // Downloaded upgrade packages are saved to the public Downloads directory.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Limits upgrade prompts to MainActivity, so they never appear over the splash screen.
        Beta.canShowUpgradeActs.add(MainActivity.class);

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
