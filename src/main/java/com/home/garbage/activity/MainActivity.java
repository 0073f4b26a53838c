/*
 * Hosts the app's main screen: ProxyBottomFragment is the root fragment. On creation the activity
 * registers itself with the shared Garbage configurator and makes the status bar translucent so
 * content draws behind it.
 */
package com.home.garbage.activity;

import android.os.Bundle;

import com.home.garbage.app.Garbage;
import com.home.garbage.base.ProxyActivity;
import com.home.garbage.base.ProxyFragment;
import com.home.garbage.ui.bottom.ProxyBottomFragment;

import qiu.niorgai.StatusBarCompat;

public class MainActivity extends ProxyActivity {

    @Override
    public ProxyFragment setRootFragment() {
        return new ProxyBottomFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Garbage
                .getConfigurator()
                .withActivity(this);

        StatusBarCompat.translucentStatusBar(this,true);
    }
}
