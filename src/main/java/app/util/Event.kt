package app.util

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class Event<out T>(private val content: T?, val tag: Any? = null) {

    private var handled = false

    /**
     * Returns the content if it's not been handled, null if it has
     */
    fun consume(): T? {
        // The first call returns the content and marks it handled; every later call returns null,
        // so an event is acted on once.
        if (handled) {
            return null
        } else {
            handled = true
            return content
        }
    }

}
