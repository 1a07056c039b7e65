/*
 * Writes each third-source value into the shared holder, then republishes it once all three slots
 * are non-null.
 */
package app.util

import androidx.lifecycle.Observer

/**
 * Observer used in a [TripleLiveData]
 */
class ThirdValueObserver<F, S, T>(val liveData: TripleLiveData<F, S, T>): Observer<T> {

    override fun onChanged(t: T) {
        liveData.holder.third = t
        TripleLiveData.notifyIfComplete(liveData)
    }

}
