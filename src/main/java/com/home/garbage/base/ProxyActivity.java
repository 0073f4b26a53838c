package com.home.garbage.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.ContentFrameLayout;

import com.home.garbage.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Single-container activity: puts a container in place and loads the root fragment into it.
 */
public abstract class ProxyActivity extends SupportActivity {

    /**
     * Called only on first creation; it is not called after a restore.
     */
    public abstract ProxyFragment setRootFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContainer(savedInstanceState);
    }

    /**
     * The container is built in code and given R.id.delegate_container so the fragment manager
     * finds it again after a restore.
     */
    private void initContainer(@Nullable Bundle savedInstanceState) {
        final ContentFrameLayout container = new ContentFrameLayout(this);
        container.setId(R.id.delegate_container);
        setContentView(container);
        // After a restore the fragment manager brings the root fragment back itself.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.delegate_container, setRootFragment());
        }
    }
}
