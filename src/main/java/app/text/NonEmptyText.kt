/*
 * A check that passes for any non-null, non-empty text.
 */
package app.text

class NonEmptyText(override var error: String) : TextValue {

    override fun isNonEmpty(text: String?) = !text.isNullOrEmpty()
}
