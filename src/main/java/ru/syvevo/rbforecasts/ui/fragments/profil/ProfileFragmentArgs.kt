/*
 * Carries the four arguments of the profile screen and converts them to and from a Bundle or a
 * SavedStateHandle using the same string keys, so a value written by toBundle or
 * toSavedStateHandle is read back by the matching from method. Each reader falls back to the
 * constructor defaults (-1, false, empty string) for any key that is absent.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * A userId of -1 marks that no id was supplied; the two strings are nullable, so an explicit null
 * stays distinct from the empty-string default.
 */
public data class ProfileFragmentArgs(
  public val userId: Long = -1,
  public val updatedBio: Boolean = false,
  public val photoUri: String? = "",
  public val biographyText: String? = ""
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("userId", this.userId)
    result.putBoolean("updatedBio", this.updatedBio)
    result.putString("photoUri", this.photoUri)
    result.putString("biographyText", this.biographyText)
    return result
  }

  /**
   * Writes the same keys as toBundle, so fromSavedStateHandle can rebuild an equal instance from
   * the result.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userId", this.userId)
    result.set("updatedBio", this.updatedBio)
    result.set("photoUri", this.photoUri)
    result.set("biographyText", this.biographyText)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
      // Sets the class loader the Bundle uses when it unparcels its stored values, before any of
      // them are read.
      bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
      val __userId : Long
      if (bundle.containsKey("userId")) {
        __userId = bundle.getLong("userId")
      } else {
        __userId = -1
      }
      val __updatedBio : Boolean
      if (bundle.containsKey("updatedBio")) {
        __updatedBio = bundle.getBoolean("updatedBio")
      } else {
        __updatedBio = false
      }
      // A present key holding null yields null here, while a missing key yields the empty string.
      val __photoUri : String?
      if (bundle.containsKey("photoUri")) {
        __photoUri = bundle.getString("photoUri")
      } else {
        __photoUri = ""
      }
      val __biographyText : String?
      if (bundle.containsKey("biographyText")) {
        __biographyText = bundle.getString("biographyText")
      } else {
        __biographyText = ""
      }
      return ProfileFragmentArgs(__userId, __updatedBio, __photoUri, __biographyText)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileFragmentArgs {
      val __userId : Long?
      if (savedStateHandle.contains("userId")) {
        __userId = savedStateHandle["userId"]
        // Primitive arguments reject a stored null with IllegalArgumentException, whereas the
        // string arguments below accept null as a value.
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
        }
      } else {
        __userId = -1
      }
      val __updatedBio : Boolean?
      if (savedStateHandle.contains("updatedBio")) {
        __updatedBio = savedStateHandle["updatedBio"]
        if (__updatedBio == null) {
          throw IllegalArgumentException("Argument \"updatedBio\" of type boolean does not support null values")
        }
      } else {
        __updatedBio = false
      }
      val __photoUri : String?
      if (savedStateHandle.contains("photoUri")) {
        __photoUri = savedStateHandle["photoUri"]
      } else {
        __photoUri = ""
      }
      val __biographyText : String?
      if (savedStateHandle.contains("biographyText")) {
        __biographyText = savedStateHandle["biographyText"]
      } else {
        __biographyText = ""
      }
      return ProfileFragmentArgs(__userId, __updatedBio, __photoUri, __biographyText)
    }
  }
}
