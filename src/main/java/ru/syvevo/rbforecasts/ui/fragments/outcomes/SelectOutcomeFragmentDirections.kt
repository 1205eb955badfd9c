/*
 * Builds the navigation action from the select-outcome screen to the add-forecast screen, carrying
 * the chosen outcome, the origin and a contest id. The factory returns the private data class only
 * as NavDirections, so callers get its action id and argument bundle without depending on the
 * concrete type.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.fragments.addforecast.NavigatedFrom

class SelectOutcomeFragmentDirections private constructor() {
  private data class ActionSelectOutcomeFragmentToAddForecastFragment(
    val selectOutcome: SelectOutcomeModel,
    val from: NavigatedFrom,
    val contestId: Int = 0,
  ) : NavDirections {
    override val actionId: Int = R.id.action_selectOutcomeFragment_to_addForecastFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, under the keys "selectOutcome", "from" and
        // "contestId". A value type that is neither Parcelable nor Serializable throws
        // UnsupportedOperationException here, not when the action is created.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SelectOutcomeModel::class.java)) {
          result.putParcelable("selectOutcome", this.selectOutcome as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectOutcomeModel::class.java)) {
          result.putSerializable("selectOutcome", this.selectOutcome as Serializable)
        } else {
          throw UnsupportedOperationException(SelectOutcomeModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
          result.putParcelable("from", this.from as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
          result.putSerializable("from", this.from as Serializable)
        } else {
          throw UnsupportedOperationException(NavigatedFrom::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("contestId", this.contestId)
        return result
      }
  }

  companion object {
    /**
     * contestId defaults to 0 when the caller omits it.
     */
    fun actionSelectOutcomeFragmentToAddForecastFragment(
      selectOutcome: SelectOutcomeModel,
      from: NavigatedFrom,
      contestId: Int = 0,
    ): NavDirections = ActionSelectOutcomeFragmentToAddForecastFragment(selectOutcome,
        from, contestId)
  }
}
