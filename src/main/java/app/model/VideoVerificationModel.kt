/*
 * Holds a verification index and a list of base64 video strings, and implements Parcelable by hand
 * so they can travel in Android bundles.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class VideoVerificationModel(
    var videoVerificationIndex: Int,
    val base64Videos: MutableList<String>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads the int and then the list, in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(videoVerificationIndex)
        out.writeStringList(base64Videos)
    }

    class Creator : Parcelable.Creator<VideoVerificationModel> {
        override fun createFromParcel(source: Parcel): VideoVerificationModel {
            val intValue = source.readInt()
            // The !! throws if the parcel holds a null list, which this class never writes.
            val stringList = source.createStringArrayList()!!
            return VideoVerificationModel(intValue, stringList)
        }

        override fun newArray(size: Int): Array<VideoVerificationModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoVerificationModel> = Creator()
    }

}
