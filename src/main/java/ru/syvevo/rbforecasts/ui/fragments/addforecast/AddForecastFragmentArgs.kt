/*
 * Carries the add-forecast screen's three navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "selectOutcome", "from" and "contestId". The two
 * write methods check at runtime which interface each object argument's class implements, then
 * store it as Parcelable or Serializable, and throw UnsupportedOperationException when it
 * implements neither. The two companion readers require both object keys to be present and
 * non-null and throw IllegalArgumentException otherwise, while contestId falls back to 0 when
 * absent. A round trip works only because writers and readers use the same key strings and value
 * types.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.syvevo.rbforecasts.ui.fragments.outcomes.SelectOutcomeModel

/**
 * Holds the chosen outcome, the screen the user came from and a contest id that is 0 when the
 * caller gives none.
 */
data class AddForecastFragmentArgs(

    val selectOutcome: SelectOutcomeModel,

    val from: NavigatedFrom,

    val contestId: Int = 0
) : NavArgs {
    /**
     * Builds a Bundle that fromBundle can read back into an equal instance.
     */
    @SuppressLint("RestrictedApi")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is made on the class object, not on the instance, so every call takes the same
        // branch; once it passes, the cast of the instance below cannot fail.
        if (Parcelable::class.java.isAssignableFrom(SelectOutcomeModel::class.java)) {
            result.putParcelable("selectOutcome", this.selectOutcome as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectOutcomeModel::class.java)) {
            result.putSerializable("selectOutcome", this.selectOutcome as Serializable)
        } else {
            throw UnsupportedOperationException(SelectOutcomeModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same choice as for selectOutcome: Parcelable is tried before Serializable, so a class
        // implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
            result.putParcelable("from", this.from as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
            result.putSerializable("from", this.from as Serializable)
        } else {
            throw UnsupportedOperationException(NavigatedFrom::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // contestId is always written, the default 0 included, so a reader finds the key rather
        // than falling back.
        result.putInt("contestId", this.contestId)
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can rebuild the same arguments from
     * the handle.
     */
    @SuppressLint("RestrictedApi")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SelectOutcomeModel::class.java)) {
            result.set("selectOutcome", this.selectOutcome as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectOutcomeModel::class.java)) {
            result.set("selectOutcome", this.selectOutcome as Serializable)
        } else {
            throw UnsupportedOperationException(SelectOutcomeModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
            result.set("from", this.from as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
            result.set("from", this.from as Serializable)
        } else {
            throw UnsupportedOperationException(NavigatedFrom::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a boxed Int; fromSavedStateHandle rejects this key only if it is present with
        // a null value.
        result.set("contestId", this.contestId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddForecastFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel the app's own
            // Parcelable types; without it, reading a custom Parcelable can fail to find the
            // class.
            bundle.classLoader = AddForecastFragmentArgs::class.java.classLoader
            val __selectOutcome : SelectOutcomeModel?
            if (bundle.containsKey("selectOutcome")) {
                if (Parcelable::class.java.isAssignableFrom(SelectOutcomeModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SelectOutcomeModel::class.java)) {
                    // The untyped value is cast to the nullable type, so a key that maps to null
                    // reaches the explicit null check below instead of failing the cast.
                    __selectOutcome = bundle.get("selectOutcome") as SelectOutcomeModel?
                } else {
                    throw UnsupportedOperationException(SelectOutcomeModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__selectOutcome == null) {
                    throw IllegalArgumentException("Argument \"selectOutcome\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is an error because selectOutcome has no default, unlike
                // contestId.
                throw IllegalArgumentException("Required argument \"selectOutcome\" is missing and does not have an android:defaultValue")
            }
            val __from : NavigatedFrom?
            if (bundle.containsKey("from")) {
                if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java) ||
                        Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
                    __from = bundle.get("from") as NavigatedFrom?
                } else {
                    throw UnsupportedOperationException(NavigatedFrom::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__from == null) {
                    throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            // Example: a Bundle with no "contestId" key gives contestId 0, which is the same value
            // as the constructor default.
            val __contestId : Int
            if (bundle.containsKey("contestId")) {
                // getInt returns 0 when the key maps to null or to a non-int value, so this path
                // never throws for contestId.
                __contestId = bundle.getInt("contestId")
            } else {
                __contestId = 0
            }
            return AddForecastFragmentArgs(__selectOutcome, __from, __contestId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddForecastFragmentArgs {
            // Follows the same rules as fromBundle, except for how a null contestId is handled.
            val __selectOutcome : SelectOutcomeModel?
            if (savedStateHandle.contains("selectOutcome")) {
                if (Parcelable::class.java.isAssignableFrom(SelectOutcomeModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SelectOutcomeModel::class.java)) {
                    __selectOutcome = savedStateHandle.get<SelectOutcomeModel?>("selectOutcome")
                } else {
                    throw UnsupportedOperationException(SelectOutcomeModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__selectOutcome == null) {
                    throw IllegalArgumentException("Argument \"selectOutcome\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectOutcome\" is missing and does not have an android:defaultValue")
            }
            val __from : NavigatedFrom?
            if (savedStateHandle.contains("from")) {
                if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java) ||
                        Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
                    __from = savedStateHandle.get<NavigatedFrom?>("from")
                } else {
                    throw UnsupportedOperationException(NavigatedFrom::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__from == null) {
                    throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            // Nullable because the handle can hold null under a present key; unlike the Bundle
            // path, where getInt quietly yields 0, a stored null here raises
            // IllegalArgumentException.
            val __contestId : Int?
            if (savedStateHandle.contains("contestId")) {
                __contestId = savedStateHandle["contestId"]
                if (__contestId == null) {
                    throw IllegalArgumentException("Argument \"contestId\" of type integer does not support null values")
                }
            } else {
                __contestId = 0
            }
            return AddForecastFragmentArgs(__selectOutcome, __from, __contestId)
        }
    }
}
