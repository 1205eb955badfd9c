/*
 * Holds the news detail screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys id, slug, newsSlug and scrollToComments. id and scrollToComments
 * are required, so both readers throw IllegalArgumentException if either is missing. slug and
 * newsSlug fall back to the constructor's defaults, but a key that is present with a null value
 * throws.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The two required values come first, so a caller that passes only id and scrollToComments gets
 * both string defaults.
 */
data class NewsDetailFragmentArgs(
    val id: Int,
    val scrollToComments: Boolean,
    val slug: String = "",
    val newsSlug: String = "empty"
) : NavArgs {
    /**
     * These key names must match the ones the readers below and NewsDetailFragmentDirections use;
     * otherwise a value is lost on the round trip.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putString("slug", this.slug)
        result.putString("newsSlug", this.newsSlug)
        result.putBoolean("scrollToComments", this.scrollToComments)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        result.set("slug", this.slug)
        result.set("newsSlug", this.newsSlug)
        result.set("scrollToComments", this.scrollToComments)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsDetailFragmentArgs {
            // The class loader is set before any read so that unparcelling uses this class's
            // loader.
            bundle.setClassLoader(NewsDetailFragmentArgs::class.java.classLoader)
            val _id : Int
            // The key is checked explicitly because getInt would return 0 for a missing key and
            // hide that it is absent.
            if (bundle.containsKey("id")) {
                _id = bundle.getInt("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val _slug : String
            if (bundle.containsKey("slug")) {
                // The elvis throw separates a key stored with null, which fails, from a missing
                // key, which takes the default.
                _slug = bundle.getString("slug")
                    ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            } else {
                _slug = ""
            }
            val _newsSlug : String
            if (bundle.containsKey("newsSlug")) {
                _newsSlug = bundle.getString("newsSlug")
                    ?: throw IllegalArgumentException("Argument \"newsSlug\" is marked as non-null but was passed a null value.")
            } else {
                _newsSlug = "empty"
            }
            val _scrollToComments : Boolean
            if (bundle.containsKey("scrollToComments")) {
                _scrollToComments = bundle.getBoolean("scrollToComments")
            } else {
                throw IllegalArgumentException("Required argument \"scrollToComments\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle with id 7 and scrollToComments true but no string keys yields
            // NewsDetailFragmentArgs(7, true, "", "empty").
            return NewsDetailFragmentArgs(_id, _scrollToComments, _slug, _newsSlug)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewsDetailFragmentArgs {
            // Nullable locals let a stored null be detected, and after each null check, smart
            // casts make them usable as non-null constructor arguments.
            val _id : Int?
            if (savedStateHandle.contains("id")) {
                // The indexed get takes its type parameter from the declared Int? type of _id.
                _id = savedStateHandle["id"]
                if (_id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val _slug : String?
            if (savedStateHandle.contains("slug")) {
                _slug = savedStateHandle["slug"]
                if (_slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
                }
            } else {
                _slug = ""
            }
            val _newsSlug : String?
            if (savedStateHandle.contains("newsSlug")) {
                _newsSlug = savedStateHandle["newsSlug"]
                if (_newsSlug == null) {
                    throw IllegalArgumentException("Argument \"newsSlug\" is marked as non-null but was passed a null value")
                }
            } else {
                _newsSlug = "empty"
            }
            val _scrollToComments : Boolean?
            if (savedStateHandle.contains("scrollToComments")) {
                _scrollToComments = savedStateHandle["scrollToComments"]
                if (_scrollToComments == null) {
                    throw IllegalArgumentException("Argument \"scrollToComments\" of type boolean does not support null values")
                }
            } else {
                // Unlike slug and newsSlug, a missing scrollToComments has no fallback and ends
                // the read with an exception.
                throw IllegalArgumentException("Required argument \"scrollToComments\" is missing and does not have an android:defaultValue")
            }
            return NewsDetailFragmentArgs(_id, _scrollToComments, _slug, _newsSlug)
        }
    }
}
