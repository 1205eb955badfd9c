/*
 * Carries a titled list of content items between Android components by writing the Parcel by hand.
 * writeToParcel writes a presence flag, then the list size and each item, and then the title.
 * CREATOR reads these back in exactly that order, so any change to one side must be mirrored in
 * the other.
 */
package ru.syvevo.domain.model.htmlcontent

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class UIHtmlContent(
    val content: List<UIContent>? = null,
    val title: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UIHtmlContent> {
            override fun createFromParcel(parcel: Parcel): UIHtmlContent {
                // A leading 0 marks a null content list, otherwise its size and items follow
                val content = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The size read from the parcel is only the initial capacity, and the loop
                    // then reads that many items.
                    val list = ArrayList<UIContent>(size)
                    for (i in 0 until size) {
                        list.add(UIContent.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                // The title is read last because writeToParcel writes it after the whole list.
                return UIHtmlContent(content, parcel.readString())
            }

            override fun newArray(size: Int): Array<UIHtmlContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each item writes itself in place with the same flags, so UIContent.CREATOR must read back
     * exactly what UIContent writes, or every field after it shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val content = this.content
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(content.size)
            for (item in content) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }
}
