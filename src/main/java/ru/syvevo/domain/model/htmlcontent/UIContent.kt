/*
 * UIContent is a recursive tree node built from HTML-like attributes that can be sent through an
 * Android Parcel. Nodes nest in two ways: childNodes is a flat list, and items is a list of rows.
 * writeToParcel writes each field in a fixed order, and each nullable list gets a presence flag
 * and a size. The private constructor reads the fields back in that same order and rebuilds nested
 * nodes through CREATOR.
 */
package ru.syvevo.domain.model.htmlcontent

import android.os.Parcel
import android.os.Parcelable

data class UIContent(
    val caption: String? = null,
    var childNodes: List<UIContent>? = null,
    val height: String? = null,
    val items: List<List<UIContent>>? = null,
    val itemScope: String? = null,
    val itemType: String? = null,
    val source: String? = null,
    val style: String? = null,
    val subType: String? = null,
    val text: String? = null,
    val type: String? = null,
    val width: String? = null,
    val alt: String? = null,
    val class_: String? = null,
    val href: String? = null,
    val itemProp: String? = null,
    val rel: String? = null,
    val src: String? = null,
    val target: String? = null,
    val key: String? = null,
) : Parcelable {
    /**
     * The reads must match writeToParcel's order exactly, because a parcel has no field names. Any
     * reordering shifts every later read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            List(parcel.readInt()) { CREATOR.createFromParcel(parcel) }
        },
        parcel.readString(),
        parcel.takeIf { it.readInt() != 0 }?.let {
            List(it.readInt()) {
                List(parcel.readInt()) { CREATOR.createFromParcel(parcel) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(caption)
        // An empty list writes flag 1 and size 0, so it comes back as empty rather than null.
        childNodes.let { list ->
            dest.writeInt(if (list == null) 0 else 1)
            list?.let {
                dest.writeInt(it.size)
                // Child nodes are written inline, so recursion depth follows tree depth.
                it.forEach { content -> content.writeToParcel(dest, flags) }
            }
        }
        dest.writeString(height)
        items.let { list ->
            dest.writeInt(if (list == null) 0 else 1)
            list?.let {
                dest.writeInt(it.size)
                // Each row writes its size before its nodes, as the constructor's inner List
                // expects.
                it.forEach { innerList ->
                    dest.writeInt(innerList.size)
                    innerList.forEach { content -> content.writeToParcel(dest, flags) }
                }
            }
        }
        // The strings follow in constructor parameter order.
        dest.writeString(itemScope)
        dest.writeString(itemType)
        dest.writeString(source)
        dest.writeString(style)
        dest.writeString(subType)
        dest.writeString(text)
        dest.writeString(type)
        dest.writeString(width)
        dest.writeString(alt)
        dest.writeString(class_)
        dest.writeString(href)
        dest.writeString(itemProp)
        dest.writeString(rel)
        dest.writeString(src)
        dest.writeString(target)
        dest.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Reports class_ under the name "class"
    override fun toString(): String {
        return "UIContent(caption=$caption, childNodes=$childNodes, height=$height, items=$items, itemScope=$itemScope, itemType=$itemType, source=$source, style=$style, subType=$subType, text=$text, type=$type, width=$width, alt=$alt, class=$class_, href=$href, itemProp=$itemProp, rel=$rel, src=$src, target=$target, key=$key)"
    }

    /**
     * Naming the companion CREATOR lets the Parcelable framework find it. The constructor's
     * recursive reads also use it.
     */
    companion object CREATOR : Parcelable.Creator<UIContent> {
        override fun createFromParcel(parcel: Parcel): UIContent {
            return UIContent(parcel)
        }

        override fun newArray(size: Int): Array<UIContent?> {
            return arrayOfNulls(size)
        }
    }
}
