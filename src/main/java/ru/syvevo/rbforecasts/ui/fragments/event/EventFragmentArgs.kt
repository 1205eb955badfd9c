/*
 * Holds the event screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. Both writers store all six fields under keys equal to the property names, and
 * both readers look up those same keys, so writing and then reading gives back an equal object.
 * When a key is absent, the readers fill id, slug and eventSlug with their defaults, but they
 * throw IllegalArgumentException for eeId, source or pos.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EventFragmentArgs(
    val eeId: Int,
    val source: Int,
    val pos: Int,
    val id: Int = -1,
    val slug: String = "",
    val eventSlug: String = "empty"
) : NavArgs {
    /**
     * Defaulted values are written too, so the bundle always carries every key and fromBundle
     * never has to fall back on its own defaults for it.
     */
    @Suppress("NAME_SHADOWING")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putInt("eeId", this.eeId)
        result.putInt("source", this.source)
        result.putInt("pos", this.pos)
        result.putString("slug", this.slug)
        result.putString("eventSlug", this.eventSlug)
        return result
    }

    /**
     * Each assignment stores the value under its property name, so fromSavedStateHandle finds
     * every key, including the ones that hold default values.
     */
    @Suppress("NAME_SHADOWING")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["id"] = this.id
        result["eeId"] = this.eeId
        result["source"] = this.source
        result["pos"] = this.pos
        result["slug"] = this.slug
        result["eventSlug"] = this.eventSlug
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventFragmentArgs {
            bundle.classLoader = EventFragmentArgs::class.java.classLoader
            // Named arguments are evaluated in the order written, so when several required keys
            // are missing the exception names the first of eeId, source and pos; for example, a
            // bundle holding only source=1 fails on eeId.
            return EventFragmentArgs(
                id = if (bundle.containsKey("id")) {
                    bundle.getInt("id")
                } else {
                    -1
                },
                eeId = if (bundle.containsKey("eeId")) {
                    bundle.getInt("eeId")
                } else {
                    throw IllegalArgumentException("Required argument \"eeId\" is missing and does not have an android:defaultValue")
                },
                source = if (bundle.containsKey("source")) {
                    bundle.getInt("source")
                } else {
                    throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
                },
                pos = if (bundle.containsKey("pos")) {
                    bundle.getInt("pos")
                } else {
                    throw IllegalArgumentException("Required argument \"pos\" is missing and does not have an android:defaultValue")
                },
                slug = if (bundle.containsKey("slug")) {
                    // A slug key that is present but holds null is rejected rather than replaced
                    // by the default, unlike a missing key.
                    bundle.getString("slug") ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                eventSlug = if (bundle.containsKey("eventSlug")) {
                    bundle.getString("eventSlug") ?: throw IllegalArgumentException("Argument \"eventSlug\" is marked as non-null but was passed a null value.")
                } else {
                    "empty"
                }
            )
        }

        /**
         * Follows the same default and required rules as fromBundle, with one more check: a key
         * that is present but holds null throws even for the Int fields, which fromBundle reads
         * with getInt and never tests for null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventFragmentArgs {
            return EventFragmentArgs(
                id = if (savedStateHandle.contains("id")) {
                    savedStateHandle.get<Int?>("id") ?: throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
                } else {
                    -1
                },
                eeId = if (savedStateHandle.contains("eeId")) {
                    savedStateHandle.get<Int?>("eeId") ?: throw IllegalArgumentException("Argument \"eeId\" of type integer does not support null values")
                } else {
                    throw IllegalArgumentException("Required argument \"eeId\" is missing and does not have an android:defaultValue")
                },
                source = if (savedStateHandle.contains("source")) {
                    savedStateHandle.get<Int?>("source") ?: throw IllegalArgumentException("Argument \"source\" of type integer does not support null values")
                } else {
                    throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
                },
                pos = if (savedStateHandle.contains("pos")) {
                    savedStateHandle.get<Int?>("pos") ?: throw IllegalArgumentException("Argument \"pos\" of type integer does not support null values")
                } else {
                    throw IllegalArgumentException("Required argument \"pos\" is missing and does not have an android:defaultValue")
                },
                slug = if (savedStateHandle.contains("slug")) {
                    (savedStateHandle.get<String>("slug")) ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                eventSlug = if (savedStateHandle.contains("eventSlug")) {
                    (savedStateHandle.get<String>("eventSlug")) ?: throw IllegalArgumentException("Argument \"eventSlug\" is marked as non-null but was passed a null value")
                } else {
                    "empty"
                }
            )
        }
    }
}
