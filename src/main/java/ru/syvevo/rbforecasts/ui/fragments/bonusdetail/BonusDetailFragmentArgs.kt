/*
 * Converts the bonus detail screen's navigation arguments, a required id and a BonusSlug that
 * defaults to "empty", between this typed class, a Bundle and a SavedStateHandle. toBundle and
 * toSavedStateHandle write both values under the keys "id" and "BonusSlug", and fromBundle and
 * fromSavedStateHandle read them back under the same keys. A key renamed in one of these four
 * methods must therefore be renamed in all of them.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BonusDetailFragmentArgs(
    val id: Long,
    val BonusSlug: String = "empty"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putString("BonusSlug", this.BonusSlug)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["id"] = this.id
        result["BonusSlug"] = this.BonusSlug
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BonusDetailFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it, so
            // values that need unparceling are resolved against the app's classes.
            bundle.classLoader = BonusDetailFragmentArgs::class.java.classLoader
            val __id : Long
            // Only id is required. A bundle without it fails here, while a missing BonusSlug falls
            // back below, so a bundle holding just id=5 yields (5, "empty").
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __BonusSlug : String?
            if (bundle.containsKey("BonusSlug")) {
                __BonusSlug = bundle.getString("BonusSlug")
                // A key that is present but holds null is rejected rather than replaced by the
                // default.
                if (__BonusSlug == null) {
                    throw IllegalArgumentException("Argument \"BonusSlug\" is marked as non-null but was passed a null value.")
                }
            } else {
                __BonusSlug = "empty"
            }
            return BonusDetailFragmentArgs(__id, __BonusSlug)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BonusDetailFragmentArgs {
            // This is declared nullable because the handle's lookup is untyped and may return
            // null. The check below restores the non-null Long that the constructor needs.
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __BonusSlug : String?
            if (savedStateHandle.contains("BonusSlug")) {
                __BonusSlug = savedStateHandle["BonusSlug"]
                if (__BonusSlug == null) {
                    throw IllegalArgumentException("Argument \"BonusSlug\" is marked as non-null but was passed a null value")
                }
            } else {
                __BonusSlug = "empty"
            }
            return BonusDetailFragmentArgs(__id, __BonusSlug)
        }
    }
}
