// Stand-in for Crashlytics (Fabric's com.crashlytics.android.Crashlytics), which the registry does
// not serve: it records the exceptions it is given in memory and in the log, and sends nothing.
package com.crashlytics.android

import android.util.Log

class Crashlytics {

    companion object {

        /** Every exception logged so far, in order. */
        @JvmStatic
        val exceptions = ArrayList<Throwable>()

        @JvmStatic
        @Synchronized
        fun logException(throwable: Throwable) {
            exceptions.add(throwable)
            Log.e("Crashlytics", "logException", throwable)
        }
    }
}
