/*
 * Creates navigation requests for each action that leaves the event screen. Each companion
 * function stores its arguments in a private data class that pairs a fixed action id with those
 * values and builds a Bundle from them only when `arguments` is read. Callers get back only the
 * NavDirections interface and hand it to navigation, and the destination reads the values under
 * the same string keys. Key names here must therefore match the receiving screen's argument names.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.fragments.addforecast.NavigatedFrom

/**
 * The private constructor blocks instantiation, so the companion functions are the only way to get
 * these directions.
 */
class EventFragmentDirections private constructor() {
  private data class ActionEventFragmentToForecastFragment(
    val forecastId: Long = -1L,
    val forecastSlug: String = "empty"
  ) : NavDirections {
    override val actionId: Int = R.id.action_eventFragment_to_forecastFragment

    /**
     * A new Bundle is built on every read, so later changes to it never affect the data class.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("forecastId", this.forecastId)
        result.putString("forecastSlug", this.forecastSlug)
        return result
      }
  }

  private data class ActionEventFragmentToSelectOutcomeFragment(
    val from: NavigatedFrom,
    val contestId: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_eventFragment_to_selectOutcomeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class of `from` at runtime, with Parcelable tried first
        // and Serializable second. An enum is always Serializable, so it takes the second branch
        // unless it also implements Parcelable. If neither applies, the exception is thrown each
        // time `arguments` is read, not when the object is constructed.
        if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
          result.putParcelable("from", this.from as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
          result.putSerializable("from", this.from as Serializable)
        } else {
          throw UnsupportedOperationException(NavigatedFrom::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("contestId", this.contestId)
        return result
      }
  }

  /**
   * The defaults differ by field: `id` starts at 0, while `idComment` starts at -1.
   */
  private data class ActionEventFragmentToContestDetailFragment(
    val id: Long = 0L,
    val slug: String = "",
    val contestSlug: String = "empty",
    val isTournament: Boolean = false,
    val writeComment: Boolean = false,
    val idComment: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_eventFragment_to_contestDetailFragment

    override val arguments: Bundle
      get() {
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

  /**
   * `eeId`, `source` and `pos` have no defaults, so every call to the self action must supply
   * them.
   */
  private data class ActionEventFragmentSelf(
    val eeId: Int,
    val source: Int,
    val pos: Int,
    val id: Int = -1,
    val slug: String = "",
    val eventSlug: String = "empty"
  ) : NavDirections {
    override val actionId: Int = R.id.action_eventFragment_self

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The order of the put calls does not matter because a Bundle is keyed by name, but each
        // key must be unique.
        result.putInt("id", this.id)
        result.putInt("eeId", this.eeId)
        result.putInt("source", this.source)
        result.putInt("pos", this.pos)
        result.putString("slug", this.slug)
        result.putString("eventSlug", this.eventSlug)
        return result
      }
  }

  private data class ActionEventFragmentToNewsDetailFragment(
    val id: Int,
    val scrollToComments: Boolean,
    val slug: String = "",
    val newsSlug: String = "empty"
  ) : NavDirections {
    override val actionId: Int = R.id.action_eventFragment_to_newsDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putString("slug", this.slug)
        result.putString("newsSlug", this.newsSlug)
        result.putBoolean("scrollToComments", this.scrollToComments)
        return result
      }
  }

  companion object {
    /**
     * Each factory repeats its data class defaults, so omitted arguments still reach the Bundle,
     * for example `forecastSlug` as "empty".
     */
    fun actionEventFragmentToForecastFragment(
      forecastId: Long = -1L,
      forecastSlug: String = "empty"
    ): NavDirections = ActionEventFragmentToForecastFragment(forecastId, forecastSlug)

    fun actionEventFragmentToSelectOutcomeFragment(from: NavigatedFrom, contestId: Int = 0):
        NavDirections = ActionEventFragmentToSelectOutcomeFragment(from, contestId)

    fun actionEventFragmentToContestDetailFragment(
      id: Long = 0L,
      slug: String = "",
      contestSlug: String = "empty",
      isTournament: Boolean = false,
      writeComment: Boolean = false,
      idComment: Long = -1L
    ): NavDirections = ActionEventFragmentToContestDetailFragment(id, slug, contestSlug,
        isTournament, writeComment, idComment)

    /**
     * This action carries only its id and an empty argument set, so no Bundle class is needed.
     */
    fun actionEventFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_eventFragment_to_mainFragment)

    fun actionEventFragmentSelf(
      eeId: Int,
      source: Int,
      pos: Int,
      id: Int = -1,
      slug: String = "",
      eventSlug: String = "empty"
    ): NavDirections = ActionEventFragmentSelf(eeId, source, pos, id, slug, eventSlug)

    fun actionEventFragmentToNewsDetailFragment(
      id: Int,
      scrollToComments: Boolean,
      slug: String = "",
      newsSlug: String = "empty"
    ): NavDirections = ActionEventFragmentToNewsDetailFragment(id, scrollToComments, slug, newsSlug)
  }
}
