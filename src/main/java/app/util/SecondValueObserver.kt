/*
 * Writes each second-source value into the shared holder, then republishes it once all three slots
 * are non-null.
 */
package app.util

import androidx.lifecycle.Observer

/**
 * Observer used in a [TripleLiveData]
 */
class SecondValueObserver<F, S, T>(val liveData: TripleLiveData<F, S, T>): Observer<S> {

    override fun onChanged(t: S) {
        liveData.holder.second = t
        TripleLiveData.notifyIfComplete(liveData)
    }

}
