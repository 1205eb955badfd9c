/*
 * Holds one page of playoff grid bets with optional paging counters, and writes it to or reads it
 * from an Android Parcel. writeToParcel and CREATOR.createFromParcel must stay in step. Each
 * nullable Int is written as a 0/1 flag, with the value following only when the flag is 1. Next
 * comes the list size, then each item's own parcel form.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class ContestPlayoffGridBets(
    val page: Int? = null,
    val total: Int? = null,
    val perPage: Int? = null,
    val data: List<PlayoffGridBet> = listOf(),
) : Serializable, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (page == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(page)
        }
        if (total == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(total)
        }
        if (perPage == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(perPage)
        }
        // data: размер списка, затем каждый элемент без маркера null
        dest.writeInt(data.size)
        data.forEach { item ->
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContestPlayoffGridBets?> = object : Parcelable.Creator<ContestPlayoffGridBets?> {
            override fun createFromParcel(source: Parcel): ContestPlayoffGridBets {
                // A flag of 0 yields null without reading a value, while any other flag reads the
                // next int; for example, the ints 1 and 20 give 20.
                val page = source.readInt().let { if (it == 0) null else source.readInt() }
                val total = source.readInt().let { if (it == 0) null else source.readInt() }
                val perPage = source.readInt().let { if (it == 0) null else source.readInt() }
                val dataSize = source.readInt()
                val data = ArrayList<PlayoffGridBet>(dataSize)
                // Each item reads only its own bytes, so items have to be read in the order they
                // were written.
                repeat(dataSize) { data.add(PlayoffGridBet.CREATOR.createFromParcel(source)) }
                return ContestPlayoffGridBets(page, total, perPage, data)
            }

            override fun newArray(size: Int): Array<ContestPlayoffGridBets?> {
                return arrayOfNulls(size)
            }
        }
    }
}
