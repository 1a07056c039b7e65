package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * A payment or charge on an invoice; the id is also its date in epoch milliseconds.
 */
data class AdditionalCharge(
    @JvmField var id: Long,
    @JvmField var amount: Double,
    @JvmField var name: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AdditionalCharge> {
        override fun createFromParcel(source: Parcel): AdditionalCharge = Gson().fromJson(source.readString(), AdditionalCharge::class.java)

        override fun newArray(size: Int) = arrayOfNulls<AdditionalCharge>(size)
    }
}
