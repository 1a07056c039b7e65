/*
 * Application subclass giving a FirebaseAnalytics instance, created on first use of analytics.
 */
package com.zenladex.invoice

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics

class ReceiptApplication : Application() {

    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }
}
