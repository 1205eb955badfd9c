/*
 * Carries the contest detail screen's arguments and converts them to and from a Bundle and a
 * SavedStateHandle under the same six keys. Both readers fall back to the constructor defaults
 * when a key is absent. They throw IllegalArgumentException when a key is present but holds null.
 * Both writers always put every field, so toBundle followed by fromBundle, or toSavedStateHandle
 * followed by fromSavedStateHandle, gives back an equal object.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The readers below repeat these defaults (id 0, contestSlug "empty", idComment -1), so changing
 * one here needs the same change in fromBundle and fromSavedStateHandle.
 */
data class ContestDetailFragmentArgs(
  val id: Long = 0,
  val slug: String = "",
  val contestSlug: String = "empty",
  val isTournament: Boolean = false,
  val writeComment: Boolean = false,
  val idComment: Long = -1
) : NavArgs {
  /**
   * Every field is written, defaults included, so fromBundle never needs its fallbacks for a
   * Bundle built here.
   */
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putLong("id", this.id)
    __result.putString("slug", this.slug)
    __result.putString("contestSlug", this.contestSlug)
    __result.putBoolean("isTournament", this.isTournament)
    __result.putBoolean("writeComment", this.writeComment)
    __result.putLong("idComment", this.idComment)
    return __result
  }

  /**
   * Stores the same keys as toBundle, with primitives boxed, so fromSavedStateHandle finds each
   * key present and non-null.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("id", this.id)
    __result.set("slug", this.slug)
    __result.set("contestSlug", this.contestSlug)
    __result.set("isTournament", this.isTournament)
    __result.set("writeComment", this.writeComment)
    __result.set("idComment", this.idComment)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ContestDetailFragmentArgs {
      // Sets the class loader before any read, since Bundle uses it when unparcelling its
      // contents.
      bundle.classLoader = ContestDetailFragmentArgs::class.java.classLoader
      val __id : Long
      // A missing id falls back to 0, the constructor default.
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        __id = 0
      }
      val __slug : String?
      if (bundle.containsKey("slug")) {
        __slug = bundle.getString("slug")
        // A key that is present but holds null is rejected rather than defaulted, so a Bundle
        // built with putString("slug", null) makes this method throw.
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        __slug = ""
      }
      val __contestSlug : String?
      if (bundle.containsKey("contestSlug")) {
        __contestSlug = bundle.getString("contestSlug")
        if (__contestSlug == null) {
          throw IllegalArgumentException("Argument \"contestSlug\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The fallback is the literal "empty", not the same default as slug.
        __contestSlug = "empty"
      }
      val __isTournament : Boolean
      if (bundle.containsKey("isTournament")) {
        __isTournament = bundle.getBoolean("isTournament")
      } else {
        __isTournament = false
      }
      val __writeComment : Boolean
      if (bundle.containsKey("writeComment")) {
        __writeComment = bundle.getBoolean("writeComment")
      } else {
        __writeComment = false
      }
      val __idComment : Long
      // The explicit branch matters here: getLong on a missing key would give 0, but the default
      // must be -1.
      if (bundle.containsKey("idComment")) {
        __idComment = bundle.getLong("idComment")
      } else {
        __idComment = -1
      }
      return ContestDetailFragmentArgs(__id, __slug, __contestSlug, __isTournament, __writeComment,
          __idComment)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContestDetailFragmentArgs {
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        // If contains() is true but the stored value is null, this throws instead of using 0.
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        }
      } else {
        __id = 0
      }
      val __slug : String?
      if (savedStateHandle.contains("slug")) {
        __slug = savedStateHandle["slug"]
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
        }
      } else {
        __slug = ""
      }
      val __contestSlug : String?
      if (savedStateHandle.contains("contestSlug")) {
        __contestSlug = savedStateHandle["contestSlug"]
        if (__contestSlug == null) {
          throw IllegalArgumentException("Argument \"contestSlug\" is marked as non-null but was passed a null value")
        }
      } else {
        __contestSlug = "empty"
      }
      val __isTournament : Boolean?
      if (savedStateHandle.contains("isTournament")) {
        __isTournament = savedStateHandle["isTournament"]
        if (__isTournament == null) {
          throw IllegalArgumentException("Argument \"isTournament\" of type boolean does not support null values")
        }
      } else {
        // A missing isTournament means false, the same as in fromBundle.
        __isTournament = false
      }
      val __writeComment : Boolean?
      if (savedStateHandle.contains("writeComment")) {
        __writeComment = savedStateHandle["writeComment"]
        if (__writeComment == null) {
          throw IllegalArgumentException("Argument \"writeComment\" of type boolean does not support null values")
        }
      } else {
        __writeComment = false
      }
      val __idComment : Long?
      if (savedStateHandle.contains("idComment")) {
        __idComment = savedStateHandle["idComment"]
        if (__idComment == null) {
          throw IllegalArgumentException("Argument \"idComment\" of type long does not support null values")
        }
      } else {
        // -1 is the fallback for a missing idComment, matching the constructor and fromBundle.
        __idComment = -1
      }
      return ContestDetailFragmentArgs(__id, __slug, __contestSlug, __isTournament, __writeComment,
          __idComment)
    }
  }
}
