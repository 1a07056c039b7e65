// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which the registry does
// not serve: it records the events it is given in memory and in the log, and sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /** Every event logged so far, in order: its name and its parameters. */
    val events = ArrayList<Pair<String?, Bundle?>>()

    fun logEvent(name: String?, params: Bundle?) {
        events.add(Pair(name, params))
        Log.i("FirebaseAnalytics", "event $name $params")
    }

    companion object {
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: FirebaseAnalytics().also { instance = it }
    }
}
