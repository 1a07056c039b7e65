package app.text

/**
 * Common type for text checks.
 */
sealed interface TextValue {

    // the message to show when the check fails
    val error: String

    fun isNonEmpty(text: String?): Boolean
}
