/*
 * Carries the forecaster screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "userId", "userName" and "userSlug". Writing with toBundle and
 * reading back with fromBundle gives an equal object, and the same holds for the SavedStateHandle
 * pair. When reading, a missing userId throws, while a missing userName or userSlug falls back to
 * its constructor default. A key that is present but holds null throws IllegalArgumentException.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The defaults here match the fallbacks in both readers, so an omitted key and an omitted
 * constructor argument give the same value.
 */
data class ForecasterFragmentArgs(
        val userId: Long,
        val userName: String = "",
        val userSlug: String = "empty"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // These keys must match the ones the readers look up: renaming one on a single side makes
        // userId reads throw and silently drops the other two to their defaults.
        result.putLong("userId", this.userId)
        result.putString("userName", this.userName)
        result.putString("userSlug", this.userSlug)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("userId", this.userId)
        result.set("userName", this.userName)
        result.set("userSlug", this.userSlug)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForecasterFragmentArgs {
            // The bundle uses this loader when it unparcels its contents, so values are read with
            // the app's classes.
            bundle.classLoader = ForecasterFragmentArgs::class.java.classLoader
            val __userId : Long
            // Checked first because getLong returns 0 for an absent key, which would otherwise
            // pass as a real id.
            if (bundle.containsKey("userId")) {
                __userId = bundle.getLong("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __userName : String
            if (bundle.containsKey("userName")) {
                // getString gives null both for a stored null and for a value of another type, and
                // both cases are rejected here.
                __userName = bundle.getString("userName")
                        ?: throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
            } else {
                __userName = ""
            }
            val __userSlug : String
            if (bundle.containsKey("userSlug")) {
                __userSlug = bundle.getString("userSlug")
                        ?: throw IllegalArgumentException("Argument \"userSlug\" is marked as non-null but was passed a null value.")
            } else {
                __userSlug = "empty"
            }
            return ForecasterFragmentArgs(__userId, __userName, __userSlug)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ForecasterFragmentArgs {
            val __userId : Long?
            if (savedStateHandle.contains("userId")) {
                // Unlike a Bundle, a SavedStateHandle can hold a null under a present key, so the
                // contains check and the null check cover separate cases.
                __userId = savedStateHandle["userId"]
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __userName : String?
            if (savedStateHandle.contains("userName")) {
                __userName = savedStateHandle["userName"]
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value")
                }
            } else {
                __userName = ""
            }
            val __userSlug : String?
            if (savedStateHandle.contains("userSlug")) {
                __userSlug = savedStateHandle["userSlug"]
                if (__userSlug == null) {
                    throw IllegalArgumentException("Argument \"userSlug\" is marked as non-null but was passed a null value")
                }
            } else {
                __userSlug = "empty"
            }
            // After the null checks, the nullable locals are smart-cast to the non-null
            // constructor types.
            return ForecasterFragmentArgs(__userId, __userName, __userSlug)
        }
    }
}
