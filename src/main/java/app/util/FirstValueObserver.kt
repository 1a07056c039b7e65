package app.util

import h.q.r

/**
 * Observer used in a [TripleLiveData]
 */
class FirstValueObserver<F, S, T>(val liveData: TripleLiveData<F, S, T>): r<F> {

    /**
     * Stores the latest first value, then emits only if all three are present.
     */
    override fun a(t: F) {
        liveData.holder.fist = t
        TripleLiveData.notifyIfComplete(liveData)
    }

}
