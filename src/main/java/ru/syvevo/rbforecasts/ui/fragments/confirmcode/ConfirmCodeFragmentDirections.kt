/*
 * Builds the Navigation component directions for leaving the confirm-code screen, with one factory
 * in the companion for each of three destinations. The main-screen route carries no arguments. The
 * other two routes wrap their values in private data classes, which callers only see as
 * NavDirections. Each of these classes turns its fields into a Bundle, using keys equal to the
 * field names, each time the navigation framework reads its arguments.
 */
package ru.syvevo.rbforecasts.ui.fragments.confirmcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.rbforecasts.R

class ConfirmCodeFragmentDirections private constructor() {
    companion object {
        /**
         * With no arguments to pass, the generic ActionOnlyNavDirections holding just the action
         * id is enough.
         */
        fun actionConfirmCodeFragmentToMainFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_confirmCodeFragment_to_mainFragment)

        fun actionConfirmCodeFragmentToAddMainInfoFragment(
            userId: Long
        ): NavDirections = ActionConfirmCodeFragmentToAddMainInfoFragment(
                            userId
            )

        /**
         * When a caller leaves these out, the defaults give fromLogin false, an empty slug and
         * phone number, and id -1, the same as the data class defaults.
         */
        fun actionConfirmCodeFragmentToLoginFragment(
            loginState: LoginState,
            pagePath: NavigationPath,
            fromLogin: Boolean = false,
            slug: String = "",
            phoneNumber: String = "",
            id: Int = -1
        ): NavDirections = ActionConfirmCodeFragmentToLoginFragment(
                            loginState,
                            pagePath,
                            fromLogin,
                            slug,
                            phoneNumber,
                            id
        )
    }
    /**
     * As a data class, two instances with the same userId are equal.
     */
    private data class ActionConfirmCodeFragmentToAddMainInfoFragment(
        val userId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_confirmCodeFragment_to_addMainInfoFragment

        /**
         * This getter builds a new Bundle on each access, so edits to a returned Bundle are not
         * kept.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
                result.putLong("userId", this.userId)
                return result
        }
    }

    private data class ActionConfirmCodeFragmentToLoginFragment(
        val loginState: LoginState,
        val pagePath: NavigationPath,
        val fromLogin: Boolean = false,
        val slug: String = "",
        val phoneNumber: String = "",
        val id: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_confirmCodeFragment_to_loginFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check looks at the declared class, not the runtime object, and Parcelable wins
            // if both apply. If neither applies, nothing fails when the object is built; the
            // exception is thrown later, when the arguments are read during navigation.
            if (Parcelable::class.java.isAssignableFrom(LoginState::class.java)) {
                result.putParcelable("loginState", this.loginState as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoginState::class.java)) {
                result.putSerializable("loginState", this.loginState as Serializable)
            } else {
                throw UnsupportedOperationException(LoginState::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
                result.putBoolean("fromLogin", this.fromLogin)
            if (Parcelable::class.java.isAssignableFrom(NavigationPath::class.java)) {
                result.putParcelable("pagePath", this.pagePath as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigationPath::class.java)) {
                result.putSerializable("pagePath", this.pagePath as Serializable)
            } else {
                throw UnsupportedOperationException(NavigationPath::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
                // Defaults are written as they are, so the receiver cannot tell an omitted slug or
                // an id of -1 from a passed one.
                result.putString("slug", this.slug)
                result.putString("phoneNumber", this.phoneNumber)
                result.putInt("id", this.id)
                return result
        }
    }
}
