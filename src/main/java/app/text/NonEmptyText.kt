package app.text

/**
 * Holds the message to show when the check fails.
 */
class NonEmptyText(var error: String) : TextValue {

    /**
     * True for non-null, non-empty text; spaces alone still pass.
     */
    fun isNonBlank(text: String?) = !text.isNullOrEmpty()
}
