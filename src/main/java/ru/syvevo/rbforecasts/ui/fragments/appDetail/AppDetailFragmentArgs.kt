/*
 * Holds the navigation arguments for the app detail screen and converts them to and from a Bundle
 * or a SavedStateHandle, using the keys "id", "slug" and "AppSlug". The writers always store all
 * three values. The readers require "id" and throw IllegalArgumentException when it is absent.
 * When a string key is absent, the readers fall back to the defaults "" and "empty", but they
 * reject a key that is present and holds null. A round trip through either toBundle/fromBundle or
 * toSavedStateHandle/fromSavedStateHandle gives back equal args.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AppDetailFragmentArgs(
    val id: Long,
    val slug: String = "",
    val AppSlug: String = "empty"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putString("slug", this.slug)
        result.putString("AppSlug", this.AppSlug)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        result.set("slug", this.slug)
        result.set("AppSlug", this.AppSlug)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppDetailFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = AppDetailFragmentArgs::class.java.classLoader
            val __id : Long
            // The "id" argument has no default, so a bundle without it cannot produce args.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __slug : String?
            __slug = if (bundle.containsKey("slug")) {
                bundle.getString("slug")
                    ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null" +
                            " but was passed a null value.")
            } else {
                ""
            }
            val __appSlug : String?
            __appSlug = if (bundle.containsKey("AppSlug")) {
                bundle.getString("AppSlug")
                    ?: throw IllegalArgumentException("Argument \"AppSlug\" is marked as non-null" +
                            " but was passed a null value.")
            } else {
                "empty"
            }
            return AppDetailFragmentArgs(__id, __slug, __appSlug)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AppDetailFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                // The value is read as Long?, so a stored null has to be rejected here. A Long
                // field has nothing to fall back on.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __slug : String?
            __slug = if (savedStateHandle.contains("slug")) {
                savedStateHandle["slug"]
                    ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null" +
                            " but was passed a null value")
            } else {
                ""
            }
            val __appSlug : String?
            __appSlug = if (savedStateHandle.contains("AppSlug")) {
                savedStateHandle["AppSlug"]
                    ?: throw IllegalArgumentException("Argument \"AppSlug\" is marked as non-null" +
                            " but was passed a null value")
            } else {
                "empty"
            }
            // After the null check above, __id is smart-cast to Long for the constructor.
            return AppDetailFragmentArgs(__id, __slug, __appSlug)
        }
    }
}
