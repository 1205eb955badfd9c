/*
 * Describes one release entry from a repository and makes it Parcelable by hand. The entry holds a
 * version code and name, an output file, availability text, three URL parts, a list of innovations
 * strings and an update state. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. Adding, removing or reordering a field on one side only shifts every
 * later read.
 */
package ru.syvevo.domain.model.apphosting

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class UIRbRepoModel(
    val nameRepository: String,
    val versionCode: Int,
    val versionName: String,
    val outputFile: String,
    val available: String,
    val urlFileFull: String,
    val urlFileBase: String,
    val urlFilePath: String,
    val innovations: List<String>,
    val appUpdateState: UpdateState = UpdateState.DEFAULT
) : Parcelable {
    /**
     * Every string read uses !!, so a parcel holding null where a string is expected throws
     * NullPointerException. writeToParcel writes only non-null properties, so its own output reads
     * back whole.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcelableCreator<UpdateState>().createFromParcel(parcel)
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameRepository)
        parcel.writeInt(versionCode)
        parcel.writeString(versionName)
        parcel.writeString(outputFile)
        parcel.writeString(available)
        parcel.writeString(urlFileFull)
        parcel.writeString(urlFileBase)
        parcel.writeString(urlFilePath)
        // Pairs with createStringArrayList in the constructor, so the list comes back as an
        // ArrayList.
        parcel.writeStringList(innovations)
        // Written inline with no class-name marker, so the reading side must call the UpdateState
        // creator directly rather than readParcelable.
        appUpdateState.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIRbRepoModel> {
        override fun createFromParcel(parcel: Parcel): UIRbRepoModel {
            return UIRbRepoModel(parcel)
        }

        override fun newArray(size: Int): Array<UIRbRepoModel?> {
            return arrayOfNulls(size)
        }
    }
}
