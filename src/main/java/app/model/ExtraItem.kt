package app.model

/**
 * One custom field: a label and its value.
 */
data class ExtraItem(
    @JvmField var id: Long? = null,
    @JvmField var label: String?,
    @JvmField var value: String?
)
