/*
 * Base class for tab fragments that handles back presses. A second press within WAIT_TIME of the
 * first finishes the activity; otherwise a toast asks for another press.
 */
package com.home.garbage.ui.bottom;

import android.widget.Toast;

import com.home.garbage.R;
import com.home.garbage.app.Garbage;
import com.home.garbage.base.ProxyFragment;

/**
 * 底部tab拥有子fragment父类
 */

public abstract class BottomItemFragment extends ProxyFragment {
    //双击退出
    private long TOUCH_TIME = 0;
    /**
     * The window is in milliseconds, compared against System.currentTimeMillis().
     */
    private static final long WAIT_TIME = 2000;

    @Override
    public boolean onBackPressedSupport() {
        //退出程序时:
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(mActivity,
                    "双击退出" + Garbage.getApplicationContext().getString(R.string.app_name),
                    Toast.LENGTH_SHORT).show();
        }
        // Always returns true, so the press is consumed either way.
        return true;
    }
}
