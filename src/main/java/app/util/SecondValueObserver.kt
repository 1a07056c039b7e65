package app.util

import h.q.r

/**
 * Observer used in a [TripleLiveData]
 */
class SecondValueObserver<F, S, T>(val liveData: TripleLiveData<F, S, T>): r<S> {

    /**
     * Stores the latest second value, then emits only if all three are present.
     */
    override fun a(t: S) {
        liveData.holder.second = t
        TripleLiveData.notifyIfComplete(liveData)
    }

}
