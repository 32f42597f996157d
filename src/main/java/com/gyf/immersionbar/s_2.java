package com.gyf.immersionbar;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Same pattern on the androidx Fragment. Every callback is a no-op until a(Object) has created the
 * delegate.
 */
public final class s_2 extends Fragment {

    public ImmersionDelegate a;

    /**
     * Get immersionBar, creating the delegate on first use.
     */
    public ImmersionBar a(Object object) {
        // The object matters only on first creation. Later arguments are ignored until
        // onDestroyView clears the delegate.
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
