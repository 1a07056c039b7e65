package app.util

import androidx.lifecycle.MediatorLiveData

/**
 * Live data adapter that holds three different live data values
 */
class TripleLiveData<F, S, T>: MediatorLiveData<MediatorDataHolder<F, S, T>>() {

    val holder: MediatorDataHolder<F, S, T> = MediatorDataHolder()

    companion object {

        // Emits the same shared holder every time, so observers see later changes made to it in
        // place.
        fun <M, N, O> notifyIfComplete(liveData: TripleLiveData<M, N, O>) {
            if (liveData.holder.isComplete) {
                liveData.value = liveData.holder
            }
        }

    }

}
