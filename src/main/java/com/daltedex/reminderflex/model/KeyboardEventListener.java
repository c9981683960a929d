package com.daltedex.reminderflex.model;

import support.Checks;

import androidx.lifecycle.c_2;
import androidx.lifecycle.n_2;

public final class KeyboardEventListener implements c_2 {

    @Override
    public void c(n_2 source) {
        Checks.checkNotNull(null);
        // Throwing null raises NullPointerException, so c never returns normally.
        throw null;
    }
};
