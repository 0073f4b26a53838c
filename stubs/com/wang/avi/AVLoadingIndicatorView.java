// Stand-in for com.wang.avi.AVLoadingIndicatorView (AVLoadingIndicatorView library):
// a View that holds a loading Indicator (nothing is drawn).
package com.wang.avi;

import android.content.Context;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    // The indicator last set, may be null.
    private Indicator mIndicator;

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public void setIndicator(Indicator indicator) {
        // Only stored in this stub, unlike the library, whose view also draws the indicator and
        // animates it.
        mIndicator = indicator;
    }
}
