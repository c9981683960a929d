/*
 * A lifecycle observer that reacts only to the resume event; the other DefaultLifecycleObserver
 * callbacks keep their empty default bodies.
 */
package com.daltedex.reminderflex.model;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardEventListener implements DefaultLifecycleObserver {

    @Override
    public void onResume(LifecycleOwner source) {
        Intrinsics.checkNotNull(null);
        throw null;
    }
};
