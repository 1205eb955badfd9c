/*
 * Describes the navigation from the event search screen to outcome selection, carrying a
 * NavigatedFrom value and a contest id. The companion factory is the only way to build it because
 * the constructor is private, and it returns the NavDirections interface rather than the private
 * data class. A fresh Bundle with keys "from" and "contestId" is built each time the arguments are
 * read.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.fragments.addforecast.NavigatedFrom

class SearchEventsFragmentDirections private constructor() {
  private data class ActionSearchEventsFragmentToSelectOutcomeFragment(
    val from: NavigatedFrom,
    val contestId: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchEventsFragment_to_selectOutcomeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check uses the declared class, not the runtime instance. An enum NavigatedFrom is
        // Serializable, so it takes the second branch, and any other type that is neither throws.
        if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
          result.putParcelable("from", this.from as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
          result.putSerializable("from", this.from as Serializable)
        } else {
          throw UnsupportedOperationException(NavigatedFrom::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // contestId is always written, so the receiver gets the default 0 rather than a missing
        // key when the caller omits it.
        result.putInt("contestId", this.contestId)
        return result
      }
  }

  companion object {
    fun actionSearchEventsFragmentToSelectOutcomeFragment(from: NavigatedFrom,
        contestId: Int = 0): NavDirections = ActionSearchEventsFragmentToSelectOutcomeFragment(from,
        contestId)
  }
}
