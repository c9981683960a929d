// Plain stand-in for the Play Billing Kotlin extension acknowledgePurchase, which can't be had here.
package com.android.billingclient.api

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult = acknowledge(params)
