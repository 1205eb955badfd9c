/*
 * Carries one outcome's ids, coefficient items and parameter values, and flattens it into a Parcel
 * by hand. writeToParcel and the private constructor walk the fields in the same fixed order. Each
 * nullable number or object gets a presence flag before its value, the list gets its length before
 * its items, and strings go through writeString. CREATOR hands Parcel data back to the
 * constructor, so both sides must change together.
 */
package ru.syvevo.domain.model.oddssfp

import android.os.Parcel
import android.os.Parcelable

data class UIOutcomeItem(
    val id: String,
    val marketTypeId: Int?,
    val outcomeTypeId: Int?,
    val eventVarietyId: Int?,
    val eventTypeId: Int?,
    val eventPeriodNumber: Int?,
    val uiCoefficientItems: List<UICoefficientItem>,
    val uiCoefficientMax: UICoefficientItem?,
    val outcomeParamValue: String?,
    val outcomeParamValueDouble: Double?,
    val teamPlayerId: Int?,
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, skipping the value when its
     * flag is 0; a field reordered on either side would shift every later read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { if (it == NULL) null else parcel.readInt() },
        parcel.readInt().let { if (it == NULL) null else parcel.readInt() },
        parcel.readInt().let { if (it == NULL) null else parcel.readInt() },
        parcel.readInt().let { if (it == NULL) null else parcel.readInt() },
        parcel.readInt().let { if (it == NULL) null else parcel.readInt() },
        mutableListOf<UICoefficientItem>().also { list ->
            repeat(parcel.readInt()) { list.add(UICoefficientItem.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readInt().let { if (it == NULL) null else UICoefficientItem.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { if (it == NULL) null else parcel.readDouble() },
        parcel.readInt().let { if (it == NULL) null else parcel.readInt() },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)

            // For marketTypeId = 5 this writes 1 then 5; for null it writes only 0, which is why
            // the reader checks the flag first.
            writeInt(if (marketTypeId == null) NULL else NOT_NULL)
            marketTypeId?.let { writeInt(it) }

            writeInt(if (outcomeTypeId == null) NULL else NOT_NULL)
            outcomeTypeId?.let { writeInt(it) }

            writeInt(if (eventVarietyId == null) NULL else NOT_NULL)
            eventVarietyId?.let { writeInt(it) }

            writeInt(if (eventTypeId == null) NULL else NOT_NULL)
            eventTypeId?.let { writeInt(it) }

            writeInt(if (eventPeriodNumber == null) NULL else NOT_NULL)
            eventPeriodNumber?.let { writeInt(it) }

            // The count tells the constructor how many items to read; an empty list writes just 0.
            writeInt(uiCoefficientItems.size)
            uiCoefficientItems.forEach { it.writeToParcel(this, flags) }

            writeInt(if (uiCoefficientMax == null) NULL else NOT_NULL)
            uiCoefficientMax?.writeToParcel(this, flags)

            // No flag here, since writeString and readString carry null on their own.
            writeString(outcomeParamValue)

            writeInt(if (outcomeParamValueDouble == null) NULL else NOT_NULL)
            outcomeParamValueDouble?.let { writeDouble(it) }

            writeInt(if (teamPlayerId == null) NULL else NOT_NULL)
            teamPlayerId?.let { writeInt(it) }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UIOutcomeItem> {
        override fun createFromParcel(parcel: Parcel): UIOutcomeItem {
            return UIOutcomeItem(parcel)
        }

        override fun newArray(size: Int): Array<UIOutcomeItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // Presence flags written before each nullable value
        private const val NULL = 0
        private const val NOT_NULL = 1

        @JvmField
        val CREATOR: Parcelable.Creator<UIOutcomeItem> = Creator()
    }
}
