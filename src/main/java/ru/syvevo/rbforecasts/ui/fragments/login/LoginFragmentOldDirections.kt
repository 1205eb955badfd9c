/*
 * Builds Navigation component `NavDirections` for the moves away from the login screen. Companion
 * factory methods return `ActionOnlyNavDirections` for destinations that take no arguments.
 * Otherwise they return private data classes that pair a fixed action id with a `Bundle` of
 * arguments. The `Bundle` is rebuilt on every read of `arguments`, and its string keys must match
 * the argument names the destination reads.
 */
package ru.syvevo.rbforecasts.ui.fragments.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.syvevo.domain.model.applinks.ParcelableNavigationPath
import ru.syvevo.domain.model.auth.ConfirmCodeType
import ru.syvevo.domain.model.auth.Country
import ru.syvevo.domain.model.auth.LoginStateParcelable
import ru.syvevo.rbforecasts.R

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions.
 */
class LoginFragmentOldDirections private constructor() {
    companion object {
        fun actionLoginFragmentToLoginViaEmailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_loginViaEmailFragment)

        /**
         * Only the first four parameters are required. The defaults (0L, empty strings, -1, false)
         * are still written into the `Bundle`, so the destination always receives every key.
         */
        fun actionLoginFragmentToConfirmCodeFragment(
            phoneCode: Country,
            codeType: ConfirmCodeType,
            loginState: LoginStateParcelable,
            pagePath: ParcelableNavigationPath,
            phoneNumber: Long = 0L,
            email: String = "",
            slug: String = "",
            id: Int = -1,
            fromLogin: Boolean = false,
        ): NavDirections =
            ActionLoginFragmentToConfirmCodeFragment(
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

        fun actionLoginFragmentToForecastsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_forecastsFragment)

        fun actionLoginFragmentToAddMainInfoFragment(userId: Long): NavDirections =
            ActionLoginFragmentToAddMainInfoFragment(userId)
    }

    /**
     * As a data class, two directions built from equal values compare equal and share a hash code.
     */
    private data class ActionLoginFragmentToConfirmCodeFragment(
        val phoneCode: Country,
        val codeType: ConfirmCodeType,
        val loginState: LoginStateParcelable,
        val pagePath: ParcelableNavigationPath,
        val phoneNumber: Long = 0L,
        val email: String = "",
        val slug: String = "",
        val id: Int = -1,
        val fromLogin: Boolean = false,
    ) : NavDirections {
        /**
         * Each instance always triggers this one action, whatever its argument values.
         */
        override val actionId: Int = R.id.action_loginFragment_to_confirmCodeFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is on the declared class, not the runtime object. It picks `putParcelable`
            // when `Country` implements `Parcelable`, falls back to `putSerializable`, and
            // otherwise throws on the first read of `arguments`. The same three-way choice is
            // repeated for `codeType`, `loginState` and `pagePath`.
            if (Parcelable::class.java.isAssignableFrom(Country::class.java)) {
                result.putParcelable("phoneCode", this.phoneCode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Country::class.java)) {
                result.putSerializable("phoneCode", this.phoneCode as Serializable)
            } else {
                throw UnsupportedOperationException(Country::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Keys are independent entries, so the order in which they are put does not affect
            // what the destination reads.
            result.putLong("phoneNumber", this.phoneNumber)
            if (Parcelable::class.java.isAssignableFrom(ConfirmCodeType::class.java)) {
                result.putParcelable("codeType", this.codeType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ConfirmCodeType::class.java)) {
                result.putSerializable("codeType", this.codeType as Serializable)
            } else {
                throw UnsupportedOperationException(ConfirmCodeType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("email", this.email)
            if (Parcelable::class.java.isAssignableFrom(LoginStateParcelable::class.java)) {
                result.putParcelable("loginState", this.loginState as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoginStateParcelable::class.java)) {
                result.putSerializable("loginState", this.loginState as Serializable)
            } else {
                throw UnsupportedOperationException(LoginStateParcelable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ParcelableNavigationPath::class.java)) {
                result.putParcelable("pagePath", this.pagePath as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ParcelableNavigationPath::class.java)) {
                result.putSerializable("pagePath", this.pagePath as Serializable)
            } else {
                throw UnsupportedOperationException(ParcelableNavigationPath::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Empty `slug` and `email` values are stored as given, not omitted.
            result.putString("slug", this.slug)
            result.putInt("id", this.id)
            result.putBoolean("fromLogin", this.fromLogin)
            return result
        }
    }

    private data class ActionLoginFragmentToAddMainInfoFragment(
        val userId: Long
    ) : NavDirections {

        /**
         * This action carries only the user id, unlike the confirm-code action.
         */
        override val actionId: Int = R.id.action_loginFragment_to_addMainInfoFragment

        /**
         * `apply` returns the new `Bundle` after storing `userId` under the key "userId".
         */
        override val arguments: Bundle get() = Bundle().apply {
            putLong("userId", userId)
        }
    }

}
