package app.util

import h.q.r

/**
 * Observer used in a [TripleLiveData]
 */
class ThirdValueObserver<F, S, T>(val liveData: TripleLiveData<F, S, T>): r<T> {

    /**
     * Stores the latest third value, then emits only if all three are present.
     */
    override fun a(t: T) {
        liveData.holder.third = t
        TripleLiveData.notifyIfComplete(liveData)
    }

}
