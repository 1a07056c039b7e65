package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * A model that travels in intents and arguments as its Gson JSON.
 */
abstract class JsonParcelable : Parcelable {

    /**
     * Gson writes the runtime class, so each subclass writes its own fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    /**
     * 0 means no file descriptors are in the parcel.
     */
    override fun describeContents() = 0
}

// The CREATOR of a JsonParcelable model: reads the JSON back into the model's class.
inline fun <reified T> jsonCreator() = object : Parcelable.Creator<T> {
    // reified keeps T's class at runtime, so T must be the concrete model.
    override fun createFromParcel(source: Parcel): T = Gson().fromJson(source.readString(), T::class.java)

    override fun newArray(size: Int) = arrayOfNulls<T>(size)
}
