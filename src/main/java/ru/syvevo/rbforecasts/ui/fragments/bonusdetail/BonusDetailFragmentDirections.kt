/*
 * Supplies the navigation actions that leave the bonus detail screen: a self action that reopens
 * it with a new id and BonusSlug, and argument-less actions to the main and contests screens. The
 * private constructor leaves the companion factories as the only entry points.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.syvevo.rbforecasts.R

class BonusDetailFragmentDirections private constructor() {
    private data class ActionBonusDetailFragmentBKSelf(
        val id: Long,
        val BonusSlug: String = "empty"
    ) : NavDirections {
        override val actionId: Int = R.id.action_bonusDetailFragmentBK_self

        /**
         * Rebuilt on each read with the same keys that BonusDetailFragmentArgs.fromBundle expects,
         * so the reopened screen receives this id and slug.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("id", this.id)
                result.putString("BonusSlug", this.BonusSlug)
                return result
            }
    }

    companion object {
        fun actionBonusDetailFragmentBKSelf(id: Long, BonusSlug: String = "empty"):
                NavDirections = ActionBonusDetailFragmentBKSelf(id, BonusSlug)

        fun actionBonusDetailFragmentBKToMainFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bonusDetailFragmentBK_to_mainFragment)

        fun actionBonusDetailFragmentBKToContestsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bonusDetailFragmentBK_to_contestsFragment)
    }
}
