// Plain stand-in for Google Sign-In (GoogleSignInAccount), which can't be had here.
// No account is ever signed in, so the stand-ins create none.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public abstract class GoogleSignInAccount {
    public abstract Account getAccount();
}
