/*
 * Builds the NavDirections for each navigation action that leaves the MyRB screen. Actions with
 * arguments are private data classes that pair an action id with a Bundle. Actions without
 * arguments use ActionOnlyNavDirections. The outer constructor and the data classes are private,
 * so callers reach every action only through the companion factories.
 */
package ru.syvevo.rbforecasts.ui.fragments.myRB

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.syvevo.rbforecasts.R

class MyRBFragmentDirections private constructor() {
  /**
   * The keys "id" and "tab" are the names under which the destination finds the values; tab is 0
   * when the caller omits it, and being a data class, two instances with equal id and tab compare
   * equal.
   */
  private data class ActionMyRBFragmentToSubscriptionManagementFragment(
    val id: Long,
    val tab: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_myRBFragment_to_subscriptionManagementFragment

    /**
     * A getter rather than a stored Bundle, so every read builds a fresh Bundle from the current
     * fields, e.g. id 5 and tab 2 give {id=5L, tab=2}.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putInt("tab", this.tab)
        return result
      }
  }

  private data class ActionMyRBFragmentToMyForecastsFragment(
    val id: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_myRBFragment_to_myForecastsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  /**
   * When the factory is called without arguments, these defaults fill the Bundle: -1L, false and
   * two empty strings.
   */
  private data class ActionMyRBFragmentToProfileFragment(
    val userId: Long = -1L,
    val updatedBio: Boolean = false,
    val photoUri: String? = "",
    val biographyText: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_myRBFragment_to_profileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        result.putBoolean("updatedBio", this.updatedBio)
        // putString accepts null, so a null photoUri or biographyText is still stored under its
        // key rather than left out.
        result.putString("photoUri", this.photoUri)
        result.putString("biographyText", this.biographyText)
        return result
      }
  }

  private data class ActionMyRBFragmentToNotificationsFragment(
    val userId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_myRBFragment_to_notificationsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        return result
      }
  }

  /**
   * userId falls back to -1L when omitted, the same default as the profile and subscribe-bonus
   * actions.
   */
  private data class ActionMyRBFragmentToIdBookmakerFragment(
    val userId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_myRBFragment_to_idBookmakerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        return result
      }
  }

  private data class ActionMyRBFragmentToSubscribeBonusFragment(
    val userId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_myRBFragment_to_subscribeBonusFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, hiding the private types, and repeats the
   * default parameter values of its data class.
   */
  companion object {
    fun actionMyRBFragmentToSubscriptionManagementFragment(id: Long, tab: Int = 0): NavDirections =
        ActionMyRBFragmentToSubscriptionManagementFragment(id, tab)

    fun actionMyRBFragmentToMyForecastsFragment(id: Long): NavDirections =
        ActionMyRBFragmentToMyForecastsFragment(id)

    /**
     * Chat, sale, login and compose carry no arguments, so ActionOnlyNavDirections holds just the
     * action id and supplies an empty arguments Bundle.
     */
    fun actionMyRBFragmentToChatFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myRBFragment_to_chatFragment)

    fun actionMyRBFragmentToSaleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myRBFragment_to_saleFragment)

    fun actionMyRBFragmentToProfileFragment(
      userId: Long = -1L,
      updatedBio: Boolean = false,
      photoUri: String? = "",
      biographyText: String? = ""
    ): NavDirections = ActionMyRBFragmentToProfileFragment(userId, updatedBio, photoUri,
        biographyText)

    fun actionMyRBFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myRBFragment_to_loginFragment)

    /**
     * Unlike the id-bookmaker and subscribe-bonus factories, this one has no default, so a userId
     * must always be passed.
     */
    fun actionMyRBFragmentToNotificationsFragment(userId: Long): NavDirections =
        ActionMyRBFragmentToNotificationsFragment(userId)

    fun actionMyRBFragmentToIdBookmakerFragment(userId: Long = -1L): NavDirections =
        ActionMyRBFragmentToIdBookmakerFragment(userId)

    fun actionMyRBFragmentToComposeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myRBFragment_to_composeFragment)

    fun actionMyRBFragmentToSubscribeBonusFragment(userId: Long = -1L): NavDirections =
        ActionMyRBFragmentToSubscribeBonusFragment(userId)
  }
}
