/*
 * Builds the navigation actions that lead away from the login screen, for passing to a
 * NavController. The companion functions are the only entry point. Two actions carry no arguments
 * and come back as ActionOnlyNavDirections. The confirm-code and add-main-info actions are private
 * data classes whose arguments getter copies each field into a Bundle, keyed by the property's own
 * name. The target screens must read those same keys, and the default values in the companion
 * function match those of the data class.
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
 * The private constructor means no instance is ever made; the class only holds the companion
 * functions.
 */
class LoginFragmentDirections private constructor() {
  /**
   * Holds four required objects and five optional values. Because it is a data class, two
   * directions built with equal arguments compare equal.
   */
  private data class ActionLoginFragmentToConfirmCodeFragment(
    public val phoneCode: Country,
    public val codeType: ConfirmCodeType,
    public val loginState: LoginStateParcelable,
    public val pagePath: ParcelableNavigationPath,
    public val phoneNumber: Long = 0L,
    public val email: String = "",
    public val slug: String = "",
    public val id: Int = -1,
    public val fromLogin: Boolean = false,
  ) : NavDirections {
    /**
     * Points at the action in the navigation graph, so the destination and any transition come
     * from the graph, not from this class.
     */
    override val actionId: Int = R.id.action_loginFragment_to_confirmCodeFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changes to a returned Bundle never reach this
        // object or a later read.
        val result = Bundle()
        // The type check runs at run time and prefers Parcelable over Serializable. If Country
        // implements neither, the exception is thrown when arguments is read, not when the
        // direction is created.
        if (Parcelable::class.java.isAssignableFrom(Country::class.java)) {
          result.putParcelable("phoneCode", this.phoneCode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Country::class.java)) {
          result.putSerializable("phoneCode", this.phoneCode as Serializable)
        } else {
          throw UnsupportedOperationException(Country::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The value is always written, so when the caller leaves phoneNumber out, the receiver
        // gets 0 and never a missing key.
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
        // When the caller omits id, the receiver gets -1.
        result.putInt("id", this.id)
        result.putBoolean("fromLogin", this.fromLogin)
        return result
      }
  }

  private data class ActionLoginFragmentToAddMainInfoFragment(
    public val userId: Long,
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_addMainInfoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        return result
      }
  }

  public companion object {
    /**
     * The action carries no Bundle arguments.
     */
    public fun actionLoginFragmentToLoginViaEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_loginViaEmailFragment)

    public fun actionLoginFragmentToConfirmCodeFragment(
      phoneCode: Country,
      codeType: ConfirmCodeType,
      loginState: LoginStateParcelable,
      pagePath: ParcelableNavigationPath,
      phoneNumber: Long = 0L,
      email: String = "",
      slug: String = "",
      id: Int = -1,
      fromLogin: Boolean = false,
    ): NavDirections = ActionLoginFragmentToConfirmCodeFragment(phoneCode, codeType, loginState,
        pagePath, phoneNumber, email, slug, id, fromLogin)

    public fun actionLoginFragmentToForecastsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forecastsFragment)

    /**
     * userId is the only argument and goes into the Bundle under the key "userId".
     */
    public fun actionLoginFragmentToAddMainInfoFragment(userId: Long): NavDirections =
        ActionLoginFragmentToAddMainInfoFragment(userId)
  }
}
