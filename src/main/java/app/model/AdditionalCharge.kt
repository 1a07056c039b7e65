package app.model

import android.os.Parcelable

/**
 * A payment or charge on an invoice; the id is also its date in epoch milliseconds.
 */
data class AdditionalCharge(
    @JvmField var id: Long,
    @JvmField var amount: Double,
    @JvmField var name: String?
) : JsonParcelable() {

    /**
     * Parcels as one JSON string through jsonCreator.
     */
    companion object CREATOR : Parcelable.Creator<AdditionalCharge> by jsonCreator()
}
