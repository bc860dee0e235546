/*
 * Wraps a Fragment and looks up its Activity only when getActivity is called.
 */
package com.rendatro.scdjc_java.di;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    public Activity getActivity() {
        // Read at call time, so this yields null while the fragment is not attached, and
        // FragmentModule_ProvideActivityFactory then throws.
        return fragment.getActivity();
    }
}
