/*
 * Builds the navigation actions that leave the edit-profile screen. The profile action carries a
 * user id, a bio-updated flag, a photo URI and biography text as Bundle arguments, while the chat
 * action carries none.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.syvevo.rbforecasts.R

class EditProfileFragmentDirections private constructor() {
  private data class ActionEditProfileFragmentToProfileFragment(
    public val userId: Long = -1L,
    public val updatedBio: Boolean = false,
    public val photoUri: String? = "",
    public val biographyText: String? = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_editProfileFragment_to_profileFragment

    /**
     * A new Bundle is built on every read, with one key per constructor property; a null photoUri
     * or biographyText is stored as a null string.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        result.putBoolean("updatedBio", this.updatedBio)
        result.putString("photoUri", this.photoUri)
        result.putString("biographyText", this.biographyText)
        return result
      }
  }

  public companion object {
    /**
     * Defaults mirror the data class, so a call with no arguments gives userId -1, updatedBio
     * false and empty strings.
     */
    public fun actionEditProfileFragmentToProfileFragment(
      userId: Long = -1L,
      updatedBio: Boolean = false,
      photoUri: String? = "",
      biographyText: String? = "",
    ): NavDirections = ActionEditProfileFragmentToProfileFragment(userId, updatedBio, photoUri,
        biographyText)

    public fun actionEditProfileFragmentToChatFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editProfileFragment_to_chatFragment)
  }
}
