/*
 * Describes the navigation action from the session-expired dialog to the confirm-code screen and
 * packs its arguments into a Bundle. Callers use the companion factory, which fills in the
 * defaults and returns the private action class typed only as NavDirections. The navigation
 * component reads actionId and arguments. Each read of arguments builds a new Bundle, with keys
 * equal to the parameter names.
 */
package ru.syvevo.rbforecasts.ui.fragments.login_session

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.syvevo.domain.model.applinks.ParcelableNavigationPath
import ru.syvevo.domain.model.auth.ConfirmCodeType
import ru.syvevo.domain.model.auth.Country
import ru.syvevo.domain.model.auth.LoginStateParcelable
import ru.syvevo.rbforecasts.R

class LoginSessionExpiredDialogDirections private constructor() {
  /**
   * Because this is a data class, two actions with equal arguments compare equal. The optional
   * arguments default to phone number 0, empty email and slug, id -1 and fromLogin false, so the
   * receiver cannot tell an omitted value from the same value passed explicitly.
   */
  private data class ActionLoginSessionExpiredDialogToConfirmCodeFragment(
    public val phoneCode: Country,
    public val codeType: ConfirmCodeType,
    public val loginState: LoginStateParcelable,
    public val pagePath: ParcelableNavigationPath,
    public val phoneNumber: Long = 0,
    public val email: String = "",
    public val slug: String = "",
    public val id: Int = -1,
    public val fromLogin: Boolean = false,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_loginSessionExpiredDialog_to_confirmCodeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each argument of a custom type is checked at runtime, and Parcelable is tried before
        // Serializable. A type that implements both is stored with putParcelable. A type that
        // implements neither makes reading arguments throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Country::class.java)) {
          result.putParcelable("phoneCode", this.phoneCode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Country::class.java)) {
          result.putSerializable("phoneCode", this.phoneCode as Serializable)
        } else {
          throw UnsupportedOperationException(Country::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Primitive and String values need no type check and are put directly.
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
        } else if (Serializable::class.java.isAssignableFrom(ParcelableNavigationPath::class.java))
            {
          result.putSerializable("pagePath", this.pagePath as Serializable)
        } else {
          throw UnsupportedOperationException(ParcelableNavigationPath::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The receiving side looks values up by these exact key strings, so renaming a key here
        // without changing the other side loses that argument.
        result.putString("slug", this.slug)
        result.putInt("id", this.id)
        result.putBoolean("fromLogin", this.fromLogin)
        return result
      }
  }

  public companion object {
    /**
     * Only the four custom-type parameters are required; the rest may be left out or passed by
     * name. For example, passing only the four required values plus slug = "x" yields phoneNumber
     * 0, id -1 and fromLogin false in the Bundle.
     */
    public fun actionLoginSessionExpiredDialogToConfirmCodeFragment(
      phoneCode: Country,
      codeType: ConfirmCodeType,
      loginState: LoginStateParcelable,
      pagePath: ParcelableNavigationPath,
      phoneNumber: Long = 0,
      email: String = "",
      slug: String = "",
      id: Int = -1,
      fromLogin: Boolean = false,
    ): NavDirections = ActionLoginSessionExpiredDialogToConfirmCodeFragment(phoneCode, codeType,
        loginState, pagePath, phoneNumber, email, slug, id, fromLogin)
  }
}
