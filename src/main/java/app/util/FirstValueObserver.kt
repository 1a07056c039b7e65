/*
 * Writes each first-source value into the shared holder, then republishes it once all three slots
 * are non-null.
 */
package app.util

import androidx.lifecycle.Observer

/**
 * Observer used in a [TripleLiveData]
 */
class FirstValueObserver<F, S, T>(val liveData: TripleLiveData<F, S, T>): Observer<F> {

    override fun onChanged(t: F) {
        liveData.holder.first = t
        TripleLiveData.notifyIfComplete(liveData)
    }

}
