/*
 * Consent-info update failure callback that ignores the FormError, so a failed update triggers
 * nothing.
 */
package com.daltedex.reminderflex.activity

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentUpdateFailureListener : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(p0: FormError) { /*do nothing*/ }
}
