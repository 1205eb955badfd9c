/*
 * Moves the two Long navigation arguments, bookmakerId and userId, to and from a Bundle or a
 * SavedStateHandle under the same string keys. Writing always stores both values. Reading falls
 * back to -1 for any key that is absent, so a missing argument cannot be told apart from an
 * explicit -1. Only the SavedStateHandle path rejects a key that is present but holds null.
 */
package ru.syvevo.rbforecasts.ui.fragments.editIdBookmaker

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EditIdBookmakerFragmentArgs(
  val bookmakerId: Long = -1L,
  val userId: Long = -1L
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("bookmakerId", this.bookmakerId)
    result.putLong("userId", this.userId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("bookmakerId", this.bookmakerId)
    result.set("userId", this.userId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditIdBookmakerFragmentArgs {
      // The loader is set before any read, so any unparcelling of the bundle's contents uses this
      // class's loader.
      bundle.classLoader = EditIdBookmakerFragmentArgs::class.java.classLoader
      val __bookmakerId : Long
      // The key is checked first because getLong returns 0, not -1, for a missing key.
      if (bundle.containsKey("bookmakerId")) {
        __bookmakerId = bundle.getLong("bookmakerId")
      } else {
        __bookmakerId = -1L
      }
      val __userId : Long
      if (bundle.containsKey("userId")) {
        __userId = bundle.getLong("userId")
      } else {
        __userId = -1L
      }
      return EditIdBookmakerFragmentArgs(__bookmakerId, __userId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditIdBookmakerFragmentArgs {
      val __bookmakerId : Long?
      if (savedStateHandle.contains("bookmakerId")) {
        // The value is read as Long?, so a key stored as null throws below instead of falling back
        // to -1; for example, set("bookmakerId", null) fails here.
        __bookmakerId = savedStateHandle["bookmakerId"]
        if (__bookmakerId == null) {
          throw IllegalArgumentException("Argument \"bookmakerId\" of type long does not support null values")
        }
      } else {
        __bookmakerId = -1L
      }
      val __userId : Long?
      if (savedStateHandle.contains("userId")) {
        __userId = savedStateHandle["userId"]
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
        }
      } else {
        __userId = -1L
      }
      return EditIdBookmakerFragmentArgs(__bookmakerId, __userId)
    }
  }
}
