package app.model

/**
 * The custom fields of a customer or an organization.
 */
data class Extras(@JvmField var extras: ArrayList<ExtraItem> = ArrayList())
