/*
 * Builds the NavDirections for the single action from the contests screen to contest detail. The
 * companion factory's defaults match the data class's defaults. Every argument is therefore always
 * written: for example, calling it with only 5L gives a Bundle with id 5, contestSlug "empty",
 * both flags false and idComment -1.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.syvevo.rbforecasts.R

class LeagueContestFragmentDirections private constructor() {
  private data class ActionContestsFragmentToContestDetailFragment(
    val id: Long = 0L,
    val slug: String = "",
    val contestSlug: String = "empty",
    val isTournament: Boolean = false,
    val writeComment: Boolean = false,
    val idComment: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_contestsFragment_to_contestDetailFragment

    override val arguments: Bundle
      get() {
        // Every read of arguments builds a fresh Bundle holding all six keys, including those left
        // at their defaults.
        val result = Bundle()
        result.putLong("id", this.id)
        result.putString("slug", this.slug)
        result.putString("contestSlug", this.contestSlug)
        result.putBoolean("isTournament", this.isTournament)
        result.putBoolean("writeComment", this.writeComment)
        result.putLong("idComment", this.idComment)
        return result
      }
  }

  companion object {
    public
        fun actionContestsFragmentToContestDetailFragment(id: Long = 0L, slug: String = "",
        contestSlug: String = "empty", isTournament: Boolean = false, writeComment: Boolean =
        false, idComment: Long = -1L): NavDirections =
        ActionContestsFragmentToContestDetailFragment(id, slug, contestSlug, isTournament,
        writeComment, idComment)
  }
}
