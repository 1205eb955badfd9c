/*
 * Builds the navigation action from the add-main-info screen to the confirm-code screen. The
 * companion factory returns a private NavDirections data class. Each time its arguments getter is
 * read, it packs every field into a fresh Bundle under a key equal to the field name. Object
 * fields are stored as Parcelable when their type implements it, otherwise as Serializable,
 * otherwise the getter throws UnsupportedOperationException.
 */
package ru.syvevo.rbforecasts.ui.fragments.addmaininfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.syvevo.domain.model.applinks.ParcelableNavigationPath
import ru.syvevo.domain.model.auth.ConfirmCodeType
import ru.syvevo.domain.model.auth.Country
import ru.syvevo.domain.model.auth.LoginStateParcelable
import ru.syvevo.rbforecasts.R

/**
 * The constructor is private, so callers never create this class and use only the companion
 * factory.
 */
class AddMainInfoFragmentDirections private constructor() {
    /**
     * Callers see only NavDirections. Being a data class, two actions with equal fields in all
     * nine properties compare equal.
     */
    private data class ActionAddMainInfoFragmentToConfirmCodeFragment(
        val phoneCode: Country,
        val codeType: ConfirmCodeType,
        val loginState: LoginStateParcelable,
        val pagePath: ParcelableNavigationPath,
        val phoneNumber: Long = 0L,
        val email: String = "",
        val slug: String = "",
        val id: Int = -1,
        val fromLogin: Boolean = false
    ) : NavDirections {
        /**
         * The action resource id that the navigation controller resolves to reach the confirm-code
         * destination.
         */
        override val actionId: Int = R.id.action_addMainInfoFragment_to_confirmCodeFragment

        /**
         * The casts below cannot be proven by the compiler. Each one runs only after the
         * isAssignableFrom check on the same declared type has passed.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The test is on the declared class, not on the runtime object. If Country implements
            // both interfaces, Parcelable wins.
            if (Parcelable::class.java.isAssignableFrom(Country::class.java)) {
                result.putParcelable("phoneCode", this.phoneCode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Country::class.java)) {
                result.putSerializable("phoneCode", this.phoneCode as Serializable)
            } else {
                throw UnsupportedOperationException(Country::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Primitives and strings are written directly with no type test, so these keys are
            // always present in the Bundle.
            result.putLong("phoneNumber", this.phoneNumber)
            if (Parcelable::class.java.isAssignableFrom(ConfirmCodeType::class.java)) {
                result.putParcelable("codeType", this.codeType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ConfirmCodeType::class.java)) {
                result.putSerializable("codeType", this.codeType as Serializable)
            } else {
                throw UnsupportedOperationException(ConfirmCodeType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("email", this.email)
            if (Parcelable::class.java.isAssignableFrom(LoginStateParcelable::class.java)) {
                result.putParcelable("loginState", this.loginState as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoginStateParcelable::class.java)) {
                result.putSerializable("loginState", this.loginState as Serializable)
            } else {
                throw UnsupportedOperationException(LoginStateParcelable::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ParcelableNavigationPath::class.java)) {
                result.putParcelable("pagePath", this.pagePath as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ParcelableNavigationPath::class.java)) {
                result.putSerializable("pagePath", this.pagePath as Serializable)
            } else {
                throw UnsupportedOperationException(ParcelableNavigationPath::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("slug", this.slug)
            // When the caller omits id, -1 is written here.
            result.putInt("id", this.id)
            result.putBoolean("fromLogin", this.fromLogin)
            return result
        }
    }

    companion object {

        /**
         * Defaults match the data class. A call with only the four required objects yields
         * phoneNumber 0, email "", slug "", id -1 and fromLogin false in the Bundle.
         */
        fun actionAddMainInfoFragmentToConfirmCodeFragment(
            phoneCode: Country,
            codeType: ConfirmCodeType,
            loginState: LoginStateParcelable,
            pagePath: ParcelableNavigationPath,
            phoneNumber: Long = 0L,
            email: String = "",
            slug: String = "",
            id: Int = -1,
            fromLogin: Boolean = false
        ): NavDirections = ActionAddMainInfoFragmentToConfirmCodeFragment(
            phoneCode,
            codeType,
            loginState,
            pagePath,
            phoneNumber,
            email,
            slug,
            id,
            fromLogin
        )
    }
}
