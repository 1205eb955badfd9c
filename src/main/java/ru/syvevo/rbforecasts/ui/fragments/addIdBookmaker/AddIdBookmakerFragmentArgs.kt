/*
 * Converts the single userId navigation argument between a typed object and a Bundle or
 * SavedStateHandle. Every conversion uses the key "userId", and -1 stands for an absent value. The
 * to-methods write the key, and the from-methods read it back.
 */
package ru.syvevo.rbforecasts.ui.fragments.addIdBookmaker

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddIdBookmakerFragmentArgs(
    val userId: Long = -1L
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putLong("userId", this.userId)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["userId"] = this.userId
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): AddIdBookmakerFragmentArgs {
            __bundle.setClassLoader(AddIdBookmakerFragmentArgs::class.java.classLoader)
            val __result = AddIdBookmakerFragmentArgs(
                    if (__bundle.containsKey("userId")) {
                        __bundle.getLong("userId")
                    } else {
                      -1L
                    }
                )
            return __result
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddIdBookmakerFragmentArgs {
            val __result = AddIdBookmakerFragmentArgs(
                if (savedStateHandle.contains("userId")) {
                    // A key that is present but mapped to null throws, whereas an absent key gives
                    // -1.
                    savedStateHandle["userId"]
                        ?: throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
                } else {
                  -1L
                }
            )
            return __result
        }
    }
}
