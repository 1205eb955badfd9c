/*
 * Holds the single required userId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, both keyed by "userId". Both from-methods throw IllegalArgumentException when
 * the key is absent, so every navigation to this screen must supply it.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class EditProfileFragmentArgs(
  public val userId: Long,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("userId", this.userId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userId", this.userId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditProfileFragmentArgs {
      // The class loader is set before reading so that values in the bundle are unparcelled with
      // this class's loader.
      bundle.setClassLoader(EditProfileFragmentArgs::class.java.classLoader)
      val __userId : Long
      if (bundle.containsKey("userId")) {
        __userId = bundle.getLong("userId")
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return EditProfileFragmentArgs(__userId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditProfileFragmentArgs {
      // This is nullable because the handle returns boxed values, so a present key mapped to null
      // has to be rejected by hand.
      val __userId : Long?
      if (savedStateHandle.contains("userId")) {
        __userId = savedStateHandle["userId"]
        // A key that is present but set to null is rejected here instead of failing later during
        // unboxing.
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return EditProfileFragmentArgs(__userId)
    }
  }
}
