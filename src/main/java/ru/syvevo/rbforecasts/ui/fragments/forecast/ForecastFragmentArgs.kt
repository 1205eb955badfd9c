/*
 * Carries the forecast screen's two navigation arguments, an id and a slug. It converts them to
 * and from a Bundle or a SavedStateHandle under the keys forecastId and forecastSlug. Reading is
 * lenient about missing keys but strict about nulls that are present. A missing key falls back to
 * the constructor default, while a key that is present with a null value throws
 * IllegalArgumentException.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForecastFragmentArgs(
  val forecastId: Long = -1,
  val forecastSlug: String = "empty"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("forecastId", this.forecastId)
    result.putString("forecastSlug", this.forecastSlug)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["forecastId"] = this.forecastId
    result["forecastSlug"] = this.forecastSlug
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForecastFragmentArgs {
      // The class loader is set on the bundle before any get call, so values are read back with
      // this class's loader.
      bundle.classLoader = ForecastFragmentArgs::class.java.classLoader
      val __forecastId : Long
      if (bundle.containsKey("forecastId")) {
        // getLong runs only when the key exists, so its own 0 default never applies here, and a
        // missing id becomes -1 instead.
        __forecastId = bundle.getLong("forecastId")
      } else {
        __forecastId = -1
      }
      val __forecastSlug : String?
      if (bundle.containsKey("forecastSlug")) {
        __forecastSlug = bundle.getString("forecastSlug")
        if (__forecastSlug == null) {
          throw IllegalArgumentException("Argument \"forecastSlug\" is marked as non-null but was passed a null value.")
        }
      } else {
        __forecastSlug = "empty"
      }
      return ForecastFragmentArgs(__forecastId, __forecastSlug)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForecastFragmentArgs {
      val __forecastId : Long?
      if (savedStateHandle.contains("forecastId")) {
        // A null stored under forecastId has no primitive Long to become, so it is rejected rather
        // than defaulted to -1.
        __forecastId = savedStateHandle["forecastId"]
        if (__forecastId == null) {
          throw IllegalArgumentException("Argument \"forecastId\" of type long does not support null values")
        }
      } else {
        __forecastId = -1
      }
      val __forecastSlug : String?
      if (savedStateHandle.contains("forecastSlug")) {
        __forecastSlug = savedStateHandle["forecastSlug"]
        if (__forecastSlug == null) {
          throw IllegalArgumentException("Argument \"forecastSlug\" is marked as non-null but was passed a null value")
        }
      } else {
        __forecastSlug = "empty"
      }
      return ForecastFragmentArgs(__forecastId, __forecastSlug)
    }
  }
}
