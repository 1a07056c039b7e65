package app.util

/**
 * Holder class used by a [TripleLiveData] to accommodate three different live data sources
 */
data class MediatorDataHolder<F, S, T>(
        var first: F? = null,
        var second: S? = null,
        var third: T? = null
) {

    /**
     * True only once all three values are non-null, so a source that emits null keeps the holder
     * incomplete.
     */
    val isComplete: Boolean
        get() = first != null && second != null && third != null

}
