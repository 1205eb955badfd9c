/*
 * Builds the navigation actions that leave the profile screen, where each companion factory
 * returns a NavDirections pairing an action id with a Bundle of arguments. The action types are
 * private, so callers only see NavDirections, and the private constructor keeps the class from
 * being instantiated. Each read of arguments builds a fresh Bundle.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.syvevo.rbforecasts.R

public class ProfileFragmentDirections private constructor() {
  private data class ActionProfileFragmentToEditProfileFragment(
    public val userId: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileFragment_to_editProfileFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        return result
      }
  }

  private data class ActionProfileFragmentToSubscriptionManagementFragment(
    public val id: Long,
    public val tab: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileFragment_to_subscriptionManagementFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putInt("tab", this.tab)
        return result
      }
  }

  public companion object {
    public fun actionProfileFragmentToEditProfileFragment(userId: Long): NavDirections =
        ActionProfileFragmentToEditProfileFragment(userId)

    /**
     * Takes no arguments, so ActionOnlyNavDirections supplies only the action id.
     */
    public fun actionProfileFragmentToMyRBFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_myRBFragment)

    /**
     * The tab defaults to 0 and travels under the key "tab" beside "id".
     */
    public fun actionProfileFragmentToSubscriptionManagementFragment(id: Long, tab: Int = 0):
        NavDirections = ActionProfileFragmentToSubscriptionManagementFragment(id, tab)
  }
}
