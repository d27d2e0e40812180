/*
 * A heart-rate reading that is Parcelable, which lets the detail screen receive it as an intent
 * extra; writeToParcel and CREATOR must keep the same field order, or every later field is read
 * from the wrong bytes.
 */
package com.dalnero.saht.common.model

import android.os.Parcel
import android.os.Parcelable

/** One heart-rate reading as saved in Paper's "heart_rate_monitor_data". */
data class HeartRateMonitorData @JvmOverloads constructor(
    var bpm: Int = 0,
    var timeStamp: Long = System.currentTimeMillis(),
    var activityPerformed: String = "",
    var zone: String? = null,
    var zoneDistribution: Map<String, Float> = emptyMap(),
    var isResting: Boolean = false
) : Parcelable {

    /**
     * Zero: the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(bpm)
        dest.writeLong(timeStamp)
        dest.writeString(activityPerformed)
        dest.writeString(zone)
        // The map goes out as a count followed by key-float pairs, so the reader knows how many
        // pairs to read.
        dest.writeInt(zoneDistribution.size)
        zoneDistribution.forEach { (k, v) -> dest.writeString(k); dest.writeFloat(v) }
        // Stored as an int, 1 or 0; it reads back as true only for 1.
        dest.writeInt(if (isResting) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HeartRateMonitorData> {
        /**
         * Reads in exactly the write order; a null activity string or map key becomes an empty
         * string. The count is read once and bounds the loop, and a duplicated key keeps its last
         * value.
         */
        override fun createFromParcel(source: Parcel) = HeartRateMonitorData(
            source.readInt(),
            source.readLong(),
            source.readString() ?: "",
            source.readString(),
            (0 until source.readInt()).associate { (source.readString() ?: "") to source.readFloat() },
            source.readInt() == 1
        )

        override fun newArray(size: Int) = arrayOfNulls<HeartRateMonitorData>(size)
    }
}
