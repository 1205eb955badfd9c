/*
 * Holds the select-outcome screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "from" and "contestId". Writers and readers must agree on these
 * strings, because fromBundle and fromSavedStateHandle look values up by them. "from" is required
 * and non-null in every direction, while "contestId" falls back to 0 when its key is absent. Each
 * conversion chooses the storage form by checking at runtime whether NavigatedFrom is Parcelable
 * or Serializable. If it is neither, the conversion throws UnsupportedOperationException.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.syvevo.rbforecasts.ui.fragments.addforecast.NavigatedFrom

data class SelectOutcomeFragmentArgs(
  val from: NavigatedFrom,
  val contestId: Int = 0,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both is stored as Parcelable. A Kotlin
    // enum is Serializable and takes the second branch.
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
      result.set("from", this.from as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
      result.set("from", this.from as Serializable)
    } else {
      throw UnsupportedOperationException(NavigatedFrom::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("contestId", this.contestId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectOutcomeFragmentArgs {
      // Setting the class loader lets the bundle unparcel the app's own classes when reading
      // "from".
      bundle.classLoader = SelectOutcomeFragmentArgs::class.java.classLoader
      val __from : NavigatedFrom?
      if (bundle.containsKey("from")) {
        if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java) ||
            Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
          // A key that is present but holds a null value is rejected, so the args never carry a
          // null from.
          __from = bundle.get("from") as NavigatedFrom?
          if (__from == null) {
            throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(NavigatedFrom::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
      }
      val __contestId : Int
      if (bundle.containsKey("contestId")) {
        __contestId = bundle.getInt("contestId")
      } else {
        // Example: a bundle holding only "from" yields contestId 0, which matches the constructor
        // default.
        __contestId = 0
      }
      return SelectOutcomeFragmentArgs(__from, __contestId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectOutcomeFragmentArgs {
      val __from : NavigatedFrom?
      if (savedStateHandle.contains("from")) {
        if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java) ||
            Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
          __from = savedStateHandle.get<NavigatedFrom?>("from")
          if (__from == null) {
            throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(NavigatedFrom::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
      }
      val __contestId : Int?
      if (savedStateHandle.contains("contestId")) {
        __contestId = savedStateHandle["contestId"]
        // Unlike fromBundle, this method treats a contestId key stored with a null value as an
        // error, while an absent key still gives 0.
        if (__contestId == null) {
          throw IllegalArgumentException("Argument \"contestId\" of type integer does not support null values")
        }
      } else {
        __contestId = 0
      }
      return SelectOutcomeFragmentArgs(__from, __contestId)
    }
  }
}
