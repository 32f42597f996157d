package com.gyf.immersionbar;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Hosts one delegate. Lifecycle callbacks do nothing until a(Object) creates it, and onDestroyView
 * drops it.
 */
public final class q_2 extends Fragment {

    public ImmersionDelegate a;

    /**
     * Get immersionBar, creating the delegate on first use.
     */
    public ImmersionBar a(Object object) {
        // Only the first call's object is used. Later calls ignore their argument and reuse the
        // delegate.
        if (a == null) {
            a = new ImmersionDelegate(object);
        }
        return a.get();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (a != null) {
            a.onActivityCreated(getResources().getConfiguration());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (a != null) {
            a.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (a != null) {
            a.onDestroy();
            // Cleared so the next a(Object) builds a fresh delegate from its own argument.
            a = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (a != null) {
            a.onResume();
        }
    }
}
