/*
 * Moves the single bookmakerName argument into and out of a Bundle or a SavedStateHandle under the
 * same key, so a value written by toBundle or toSavedStateHandle is read back unchanged by the
 * matching factory.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BonusesFragmentArgs(
  val bookmakerName: String = "",
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("bookmakerName", this.bookmakerName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("bookmakerName", this.bookmakerName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BonusesFragmentArgs {
      // The class loader is set before any read so the bundle unpacks its contents with this app's
      // classes.
      bundle.setClassLoader(BonusesFragmentArgs::class.java.classLoader)
      val __bookmakerName : String?
      if (bundle.containsKey("bookmakerName")) {
        __bookmakerName = bundle.getString("bookmakerName")
        if (__bookmakerName == null) {
          throw IllegalArgumentException("Argument \"bookmakerName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __bookmakerName = ""
      }
      return BonusesFragmentArgs(__bookmakerName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BonusesFragmentArgs {
      val __bookmakerName : String?
      if (savedStateHandle.contains("bookmakerName")) {
        __bookmakerName = savedStateHandle["bookmakerName"]
        if (__bookmakerName == null) {
          throw IllegalArgumentException("Argument \"bookmakerName\" is marked as non-null but was passed a null value")
        }
      } else {
        __bookmakerName = ""
      }
      return BonusesFragmentArgs(__bookmakerName)
    }
  }
}
