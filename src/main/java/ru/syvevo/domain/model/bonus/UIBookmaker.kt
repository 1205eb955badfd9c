/*
 * Defines a bookmaker item for the UI that extends DiffUtilModel keyed by its Int id and can be
 * passed between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and createFromParcel reads them back in exactly that order, so a new field must go in the
 * same position in both methods. The nested bonus, characteristics and login rules parcel
 * themselves through their own writeToParcel and creators. rating is the only var.
 */
package ru.syvevo.domain.model.bonus

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.syvevo.domain.model.DiffUtilModel

data class UIBookmaker(
    override val id: Int = 0,
    val bonus: UIBonusModel = UIBonusModel(),
    val title: String = "",
    val companyName: String = "",
    val logo: String = "",
    val logoWhite: String = "",
    val miniLogo: String = "",
    val bookmakerPostId: Int = 0,
    val uri: String = "",
    val characteristics: UICharacteristicsModel = UICharacteristicsModel(0),
    var rating: Int? = null,
    val isSelected: Boolean = false,
    val loginRules: List<UiLoginRules> = emptyList()
) : DiffUtilModel<Int>(), Parcelable {

    companion object CREATOR : Parcelable.Creator<UIBookmaker> {
        override fun createFromParcel(parcel: Parcel): UIBookmaker {
            val id = parcel.readInt()
            // Built with the parcelize-generated creator, which must consume exactly what
            // bonus.writeToParcel wrote.
            val bonus = parcelableCreator<UIBonusModel>().createFromParcel(parcel)
            // The String fields are non-null, so writeToParcel never writes null here, and the !!
            // calls only throw on a parcel written differently.
            val title = parcel.readString()!!
            val companyName = parcel.readString()!!
            val logo = parcel.readString()!!
            val logoWhite = parcel.readString()!!
            val miniLogo = parcel.readString()!!
            val bookmakerPostId = parcel.readInt()
            val uri = parcel.readString()!!
            val characteristics = UICharacteristicsModel.CREATOR.createFromParcel(parcel)
            // Reads the presence flag first: for example, the ints 1, 4 give rating 4, while 0
            // gives null and reads no second int.
            val rating = if (parcel.readInt() == 0) null else parcel.readInt()
            val isSelected = parcel.readInt() != 0
            // The count prefix sets how many rule entries follow, so 0 restores an empty list.
            val loginRulesCount = parcel.readInt()
            val loginRules =
                MutableList(loginRulesCount) { UiLoginRules.CREATOR.createFromParcel(parcel) }
            return UIBookmaker(
                id = id,
                bonus = bonus,
                title = title,
                companyName = companyName,
                logo = logo,
                logoWhite = logoWhite,
                miniLogo = miniLogo,
                bookmakerPostId = bookmakerPostId,
                uri = uri,
                characteristics = characteristics,
                rating = rating,
                isSelected = isSelected,
                loginRules = loginRules
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<UIBookmaker>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        bonus.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(companyName)
        parcel.writeString(logo)
        parcel.writeString(logoWhite)
        parcel.writeString(miniLogo)
        parcel.writeInt(bookmakerPostId)
        parcel.writeString(uri)
        characteristics.writeToParcel(parcel, flags)
        // Nullable rating: presence flag, then the value if present
        rating?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // Stored as the int 1 or 0, and read back as true for any non-zero value.
        parcel.writeInt(if (isSelected) 1 else 0)
        // Written before the elements so that createFromParcel knows how many to read.
        parcel.writeInt(loginRules.size)
        loginRules.forEach { rules ->
            rules.writeToParcel(parcel, flags)
        }
    }
}
