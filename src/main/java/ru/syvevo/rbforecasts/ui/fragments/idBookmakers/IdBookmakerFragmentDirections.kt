/*
 * Builds the NavDirections for the two actions from the bookmaker ID screen, to its add and edit
 * screens. The outer class has a private constructor, so callers use the companion factories,
 * which return private data classes typed only as NavDirections. Each carries its action id and
 * copies its fields into a Bundle, with -1L filled in for any id the caller leaves out.
 */
package ru.syvevo.rbforecasts.ui.fragments.idBookmakers

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.syvevo.rbforecasts.R

class IdBookmakerFragmentDirections private constructor() {
  private data class ActionIdBookmakerFragmentToAddIdBookmakerFragment(
    val userId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_idBookmakerFragment_to_addIdBookmakerFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments; the literal keys are what the
        // receiving screen sees, and renaming a field does not change them.
        val result = Bundle()
        result.putLong("userId", this.userId)
        return result
      }
  }

  private data class ActionIdBookmakerFragmentToEditIdBookmakerFragment(
    val bookmakerId: Long = -1L,
    val userId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_idBookmakerFragment_to_editIdBookmakerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("bookmakerId", this.bookmakerId)
        result.putLong("userId", this.userId)
        return result
      }
  }

  companion object {
    public fun actionIdBookmakerFragmentToAddIdBookmakerFragment(userId: Long = -1L): NavDirections
        = ActionIdBookmakerFragmentToAddIdBookmakerFragment(userId)

    public
        fun actionIdBookmakerFragmentToEditIdBookmakerFragment(bookmakerId: Long = -1L,
        userId: Long = -1L): NavDirections =
        ActionIdBookmakerFragmentToEditIdBookmakerFragment(bookmakerId, userId)
  }
}
