/*
 * Holds the arguments of the bookmaker detail screen: a required numeric id and two strings that
 * have defaults. Values round-trip through either a Bundle or a SavedStateHandle under the same
 * three keys, so what toBundle writes fromBundle can read, and what toSavedStateHandle writes
 * fromSavedStateHandle can read. Both readers fail when id is missing. A string key that is absent
 * gets the same default as the constructor, while a key that is present but holds null is
 * rejected.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BookmakerDetailFragmentArgs(
    val id: Long,
    val slug: String = "",
    val bookmakerSlug: String = "empty"
) : NavArgs {
    /**
     * Writes every property, defaults included, so a reader of this bundle never falls back to its
     * own defaults.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putLong("id", this.id)
        __result.putString("slug", this.slug)
        __result.putString("bookmakerSlug", this.bookmakerSlug)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("id", this.id)
        __result.set("slug", this.slug)
        __result.set("bookmakerSlug", this.bookmakerSlug)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookmakerDetailFragmentArgs {
            // Set before the first read, because the first containsKey unparcels the bundle using
            // whatever class loader is in place.
            bundle.classLoader = BookmakerDetailFragmentArgs::class.java.classLoader
            val __id : Long
            // id has no default, so a missing key is an error rather than a fallback.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __slug : String?
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug")
                // Presence and null are checked separately: a key explicitly stored with null
                // throws, whereas a missing key takes the default below.
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                }
            } else {
                __slug = ""
            }
            val __bookmakerSlug : String?
            if (bundle.containsKey("bookmakerSlug")) {
                __bookmakerSlug = bundle.getString("bookmakerSlug")
                if (__bookmakerSlug == null) {
                    throw IllegalArgumentException("Argument \"bookmakerSlug\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Kept equal to the constructor default, so a bundle without this key and one
                // written from a defaulted instance yield equal args.
                __bookmakerSlug = "empty"
            }
            return BookmakerDetailFragmentArgs(__id, __slug, __bookmakerSlug)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookmakerDetailFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                // Bundle.getLong returns a primitive and cannot report null, but the handle yields
                // a nullable value, so a stored null id is caught only on this path.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __slug : String?
            if (savedStateHandle.contains("slug")) {
                __slug = savedStateHandle["slug"]
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
                }
            } else {
                // Same fallback values as fromBundle, so both readers agree when keys are absent.
                __slug = ""
            }
            val __bookmakerSlug : String?
            if (savedStateHandle.contains("bookmakerSlug")) {
                __bookmakerSlug = savedStateHandle["bookmakerSlug"]
                if (__bookmakerSlug == null) {
                    throw IllegalArgumentException("Argument \"bookmakerSlug\" is marked as non-null but was passed a null value")
                }
            } else {
                __bookmakerSlug = "empty"
            }
            return BookmakerDetailFragmentArgs(__id, __slug, __bookmakerSlug)
        }
    }
}
