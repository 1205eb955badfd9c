/*
 * Moves a selected outcome's ids, name, best coefficient and optional market and template extras
 * across Android Parcel boundaries. writeToParcel and Creator.createFromParcel mirror each other
 * field by field. Each nullable number is preceded by an int flag (0 for null, 1 followed by the
 * value), while strings are written as they are. Both methods must keep the same field order, or
 * every later value is read from the wrong position.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes

import android.os.Parcel
import android.os.Parcelable

/**
 * The last four properties default to null so callers may omit them, but they are still written to
 * and read from the parcel.
 */
data class SelectOutcomeModel(
    val outcomeId: Long?,
    val outcomeTypeId: Int?,
    val outcomeName: String?,
    val bookmakerRbId: Int?,
    val coefficientValueMaxFormat: String?,
    val coefficientValueMax: Double?,
    val marketTypeId: Long? = null,
    val templateValue: Double? = null,
    val forecastOutcomeTypeId: Long? = null,
    val stat: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectOutcomeModel> = Creator()
    }

    class Creator : Parcelable.Creator<SelectOutcomeModel> {
        override fun createFromParcel(source: android.os.Parcel): SelectOutcomeModel {
            // The constructor arguments are positional and must follow the write order. For
            // example, if outcomeId was null, the first int read is 0 and no long follows, so the
            // next readInt is outcomeTypeId's flag.
            return SelectOutcomeModel(
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<SelectOutcomeModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // A Long cannot be written as null, so the 0/1 flag records whether a value follows.
        if (outcomeId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(outcomeId)
        }
        if (outcomeTypeId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(outcomeTypeId)
        }
        // writeString accepts null itself, so no flag is needed and readString returns null back.
        dest.writeString(outcomeName)
        if (bookmakerRbId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(bookmakerRbId)
        }
        dest.writeString(coefficientValueMaxFormat)
        if (coefficientValueMax == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(coefficientValueMax)
        }
        if (marketTypeId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(marketTypeId)
        }
        if (templateValue == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(templateValue)
        }
        if (forecastOutcomeTypeId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(forecastOutcomeTypeId)
        }
        dest.writeString(stat)
    }
}
