/*
 * Holds a statistics page: id, title, string timestamps, a correct-score switch and a list of
 * UIBlock items. It parcels itself manually, writing the scalar fields, then the block count, then
 * each block's own data. The CREATOR reads them back in the same order and rebuilds the list with
 * the UIBlock creator that kotlinx.parcelize provides.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.parcelableCreator
import ru.syvevo.domain.model.contests.statistics.UIBlock

data class UIStatisticsBlocks(
    val id: Long = 0L,
    val title: String = "",
    val correctScoreEnabled: Boolean = false,
    val createdAt: String = "",
    val updatedAt: String = "",
    val publishedAt: String = "",
    val blocks: List<UIBlock> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeInt(if (correctScoreEnabled) 1 else 0)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(publishedAt)
        parcel.writeInt(blocks.size)
        // Each block writes itself in place with no per-item marker, so the reader depends on the
        // count written just before.
        blocks.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIStatisticsBlocks> {
        override fun createFromParcel(parcel: Parcel): UIStatisticsBlocks {
            val id = parcel.readLong()
            // The strings are asserted non-null, which holds for parcels from writeToParcel
            // because these properties have non-null types.
            val title = parcel.readString()!!
            val correctScoreEnabled = parcel.readInt() != 0
            val createdAt = parcel.readString()!!
            val updatedAt = parcel.readString()!!
            val publishedAt = parcel.readString()!!
            // Blocks are written as a count followed by each block's own parcel data
            val size = parcel.readInt()
            // The list is pre-sized to the count read, and a count of 0 gives an empty list with
            // no block reads.
            val blocks = ArrayList<UIBlock>(size)
            repeat(size) { blocks.add(parcelableCreator<UIBlock>().createFromParcel(parcel)) }
            return UIStatisticsBlocks(id, title, correctScoreEnabled, createdAt, updatedAt, publishedAt, blocks)
        }

        override fun newArray(size: Int): Array<UIStatisticsBlocks?> {
            return arrayOfNulls(size)
        }
    }

}
