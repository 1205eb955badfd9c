/*
 * Carries the nine arguments of a confirm-code screen and converts them to and from a Bundle and a
 * SavedStateHandle under fixed string keys. Four values (phoneCode, codeType, loginState,
 * pagePath) have no default and must be present and non-null when read back. The other five fall
 * back to 0L, empty strings, -1 and false when their key is absent. Both writers store every key,
 * so a toBundle/fromBundle or toSavedStateHandle/fromSavedStateHandle round trip rebuilds an equal
 * instance without using any fallback. Each object-typed value goes through a runtime class check
 * that tries Parcelable before Serializable, and a class that is neither makes the conversion
 * throw UnsupportedOperationException.
 */
package ru.syvevo.rbforecasts.ui.fragments.confirmcode

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.syvevo.domain.model.applinks.ParcelableNavigationPath
import ru.syvevo.domain.model.auth.ConfirmCodeType
import ru.syvevo.domain.model.auth.Country
import ru.syvevo.domain.model.auth.LoginStateParcelable

/**
 * As a data class, equality, hashCode and copy cover all nine properties, so two instances read
 * from the same stored values compare equal. The constructor lists the four required values first.
 * The defaults declared here are repeated as literals in fromBundle and fromSavedStateHandle for
 * missing keys, so changing one here means changing the matching literal in both readers too.
 */
data class ConfirmCodeFragmentArgs(
        val phoneCode: Country,
        val codeType: ConfirmCodeType,
        val loginState: LoginStateParcelable,
        val pagePath: ParcelableNavigationPath,
        val phoneNumber: Long = 0L,
        val email: String = "",
        val slug: String = "",
        val id: Int = -1,
        val fromLogin: Boolean = false,
) : NavArgs {
    /**
     * Builds a fresh Bundle holding every property under its own name as key. Object values are
     * stored with putParcelable when their class implements Parcelable, otherwise with
     * putSerializable, and fromBundle's plain get call reads either form back. Primitives and
     * Strings use the typed putters, so for example id = 7 becomes an Int entry that getInt later
     * returns as 7.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared class rather than the instance, so its outcome is the
        // same on every call, and once it passes the cast that follows cannot fail.
        if (Parcelable::class.java.isAssignableFrom(Country::class.java)) {
            result.putParcelable("phoneCode", this.phoneCode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Country::class.java)) {
            result.putSerializable("phoneCode", this.phoneCode as Serializable)
        } else {
            // Reached only when Country is neither Parcelable nor Serializable. The method then
            // returns nothing, so a caller never receives a partly filled Bundle.
            throw UnsupportedOperationException(Country::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Written even when it still holds the 0L default, so the key is present whenever this
        // method returns.
        result.putLong("phoneNumber", this.phoneNumber)
        // Same Parcelable-then-Serializable choice as for phoneCode, applied to the declared class
        // of codeType.
        if (Parcelable::class.java.isAssignableFrom(ConfirmCodeType::class.java)) {
            result.putParcelable("codeType", this.codeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmCodeType::class.java)) {
            result.putSerializable("codeType", this.codeType as Serializable)
        } else {
            throw UnsupportedOperationException(ConfirmCodeType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // An empty email is written as an empty string rather than skipped, which satisfies
        // fromBundle's non-null check on read.
        result.putString("email", this.email)
        if (Parcelable::class.java.isAssignableFrom(LoginStateParcelable::class.java)) {
            result.putParcelable("loginState", this.loginState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginStateParcelable::class.java)) {
            result.putSerializable("loginState", this.loginState as Serializable)
        } else {
            throw UnsupportedOperationException(LoginStateParcelable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // pagePath follows the same class check; any failure here comes after earlier keys were
        // already put, but the Bundle is discarded with the exception.
        if (Parcelable::class.java.isAssignableFrom(ParcelableNavigationPath::class.java)) {
            result.putParcelable("pagePath", this.pagePath as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParcelableNavigationPath::class.java)) {
            result.putSerializable("pagePath", this.pagePath as Serializable)
        } else {
            throw UnsupportedOperationException(ParcelableNavigationPath::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("slug", this.slug)
        // The -1 default is stored too, so fromBundle reads -1 through getInt instead of reaching
        // its own -1 fallback, with the same result.
        result.putInt("id", this.id)
        result.putBoolean("fromLogin", this.fromLogin)
        return result
    }

    /**
     * Fills a new SavedStateHandle with the same keys and values that toBundle writes, which is
     * the layout fromSavedStateHandle expects. Object values are set already cast to Parcelable or
     * Serializable under the same class checks as toBundle. Primitives go in boxed as Long, Int
     * and Boolean.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Country::class.java)) {
            result.set("phoneCode", this.phoneCode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Country::class.java)) {
            result.set("phoneCode", this.phoneCode as Serializable)
        } else {
            throw UnsupportedOperationException(Country::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Boxed to a Long here; fromSavedStateHandle reads it back through a nullable Long and
        // rejects a stored null.
        result.set("phoneNumber", this.phoneNumber)
        if (Parcelable::class.java.isAssignableFrom(ConfirmCodeType::class.java)) {
            result.set("codeType", this.codeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmCodeType::class.java)) {
            result.set("codeType", this.codeType as Serializable)
        } else {
            throw UnsupportedOperationException(ConfirmCodeType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a String even when empty, so fromSavedStateHandle finds the key and does not
        // need its empty-string fallback.
        result.set("email", this.email)
        if (Parcelable::class.java.isAssignableFrom(LoginStateParcelable::class.java)) {
            result.set("loginState", this.loginState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginStateParcelable::class.java)) {
            result.set("loginState", this.loginState as Serializable)
        } else {
            throw UnsupportedOperationException(LoginStateParcelable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ParcelableNavigationPath::class.java)) {
            result.set("pagePath", this.pagePath as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParcelableNavigationPath::class.java)) {
            result.set("pagePath", this.pagePath as Serializable)
        } else {
            throw UnsupportedOperationException(ParcelableNavigationPath::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("slug", this.slug)
        // Stored even at the -1 default, so fromSavedStateHandle never reaches its own -1 fallback
        // for a handle built here.
        result.set("id", this.id)
        result.set("fromLogin", this.fromLogin)
        return result
    }

    companion object {
        /**
         * Rebuilds the arguments from a Bundle, reading each key in turn. It throws
         * IllegalArgumentException at the first required key that is missing or null, before any
         * later key is read. Absent optional keys take the constructor defaults. For example, a
         * Bundle holding only phoneCode, codeType, loginState and pagePath yields phoneNumber 0,
         * email "", slug "", id -1 and fromLogin false.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmCodeFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel the app's own
            // Parcelable classes, which a default loader may fail to find.
            bundle.classLoader = ConfirmCodeFragmentArgs::class.java.classLoader
            val __phoneCode : Country?
            if (bundle.containsKey("phoneCode")) {
                // Only the declared class is checked. The stored value is then cast straight to
                // Country, so a value of another type under this key fails with ClassCastException
                // rather than IllegalArgumentException.
                if (Parcelable::class.java.isAssignableFrom(Country::class.java) ||
                        Serializable::class.java.isAssignableFrom(Country::class.java)) {
                    __phoneCode = bundle.get("phoneCode") as Country?
                } else {
                    throw UnsupportedOperationException(Country::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // so each case has its own message.
                if (__phoneCode == null) {
                    throw IllegalArgumentException("Argument \"phoneCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneCode\" is missing and does not have an android:defaultValue")
            }
            val __phoneNumber : Long
            if (bundle.containsKey("phoneNumber")) {
                // getLong returns 0L when the key holds a value of another type, the same value
                // used when the key is absent.
                __phoneNumber = bundle.getLong("phoneNumber")
            } else {
                __phoneNumber = 0L
            }
            val __codeType : ConfirmCodeType?
            if (bundle.containsKey("codeType")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmCodeType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConfirmCodeType::class.java)) {
                    // codeType follows the same pattern as phoneCode: class check, direct cast,
                    // then separate errors for a null value and a missing key.
                    __codeType = bundle.get("codeType") as ConfirmCodeType?
                } else {
                    throw UnsupportedOperationException(ConfirmCodeType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__codeType == null) {
                    throw IllegalArgumentException("Argument \"codeType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"codeType\" is missing and does not have an android:defaultValue")
            }
            val __email : String?
            if (bundle.containsKey("email")) {
                // getString returns null both for a stored null and for a non-String value under
                // this key, so either case throws below.
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                __email = ""
            }
            val __loginState : LoginStateParcelable?
            if (bundle.containsKey("loginState")) {
                if (Parcelable::class.java.isAssignableFrom(LoginStateParcelable::class.java) ||
                        Serializable::class.java.isAssignableFrom(LoginStateParcelable::class.java)) {
                    __loginState = bundle.get("loginState") as LoginStateParcelable?
                } else {
                    throw UnsupportedOperationException(LoginStateParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__loginState == null) {
                    throw IllegalArgumentException("Argument \"loginState\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loginState\" is missing and does not have an android:defaultValue")
            }
            val __pagePath : ParcelableNavigationPath?
            if (bundle.containsKey("pagePath")) {
                if (Parcelable::class.java.isAssignableFrom(ParcelableNavigationPath::class.java) ||
                        Serializable::class.java.isAssignableFrom(ParcelableNavigationPath::class.java)) {
                    // pagePath is the last required value; once it passes, every remaining key is
                    // optional and cannot cause an error for being absent.
                    __pagePath = bundle.get("pagePath") as ParcelableNavigationPath?
                } else {
                    throw UnsupportedOperationException(ParcelableNavigationPath::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__pagePath == null) {
                    throw IllegalArgumentException("Argument \"pagePath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pagePath\" is missing and does not have an android:defaultValue")
            }
            val __slug : String?
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug")
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                }
            } else {
                __slug = ""
            }
            val __id : Int
            if (bundle.containsKey("id")) {
                // getInt cannot yield null, so id has no null check; a stored null reads as 0, and
                // only an absent key gives -1.
                __id = bundle.getInt("id")
            } else {
                __id = -1
            }
            val __fromLogin : Boolean
            if (bundle.containsKey("fromLogin")) {
                __fromLogin = bundle.getBoolean("fromLogin")
            } else {
                __fromLogin = false
            }
            // Arguments are passed by position in constructor order, required values first.
            // Swapping two of the same type, such as __email and __slug, would still compile but
            // would put each value in the wrong property.
            return ConfirmCodeFragmentArgs(__phoneCode, __codeType, __loginState, __pagePath,
                    __phoneNumber, __email, __slug, __id, __fromLogin)
        }

        /**
         * Reads the same keys from a SavedStateHandle under the same required and optional rules
         * as fromBundle. No class loader is set here. Each read returns a nullable value whose
         * type comes from the local's declaration, so the primitives need their own null checks.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmCodeFragmentArgs {
            val __phoneCode : Country?
            if (savedStateHandle.contains("phoneCode")) {
                if (Parcelable::class.java.isAssignableFrom(Country::class.java) ||
                        Serializable::class.java.isAssignableFrom(Country::class.java)) {
                    // The indexed read casts to Country? without checking, taking the type from
                    // the local's declared type.
                    __phoneCode = savedStateHandle["phoneCode"]
                } else {
                    throw UnsupportedOperationException(Country::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__phoneCode == null) {
                    throw IllegalArgumentException("Argument \"phoneCode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneCode\" is missing and does not have an android:defaultValue")
            }
            val __phoneNumber : Long?
            if (savedStateHandle.contains("phoneNumber")) {
                // A key stored with null is rejected because the property is a non-null Long,
                // while a missing key falls back to 0L.
                __phoneNumber = savedStateHandle["phoneNumber"]
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" of type long does not support null values")
                }
            } else {
                __phoneNumber = 0L
            }
            val __codeType : ConfirmCodeType?
            if (savedStateHandle.contains("codeType")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmCodeType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConfirmCodeType::class.java)) {
                    __codeType = savedStateHandle["codeType"]
                } else {
                    throw UnsupportedOperationException(ConfirmCodeType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__codeType == null) {
                    throw IllegalArgumentException("Argument \"codeType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"codeType\" is missing and does not have an android:defaultValue")
            }
            val __email : String?
            if (savedStateHandle.contains("email")) {
                // A null stored under email throws, while an absent key gives "", matching the
                // constructor default.
                __email = savedStateHandle["email"]
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
                }
            } else {
                __email = ""
            }
            val __loginState : LoginStateParcelable?
            if (savedStateHandle.contains("loginState")) {
                if (Parcelable::class.java.isAssignableFrom(LoginStateParcelable::class.java) ||
                        Serializable::class.java.isAssignableFrom(LoginStateParcelable::class.java)) {
                    __loginState = savedStateHandle["loginState"]
                } else {
                    throw UnsupportedOperationException(LoginStateParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__loginState == null) {
                    throw IllegalArgumentException("Argument \"loginState\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loginState\" is missing and does not have an android:defaultValue")
            }
            val __pagePath : ParcelableNavigationPath?
            if (savedStateHandle.contains("pagePath")) {
                if (Parcelable::class.java.isAssignableFrom(ParcelableNavigationPath::class.java) ||
                        Serializable::class.java.isAssignableFrom(ParcelableNavigationPath::class.java)) {
                    // Same unchecked read as for phoneCode; the null check below is the only
                    // validation applied to the stored value.
                    __pagePath = savedStateHandle["pagePath"]
                } else {
                    throw UnsupportedOperationException(ParcelableNavigationPath::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__pagePath == null) {
                    throw IllegalArgumentException("Argument \"pagePath\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pagePath\" is missing and does not have an android:defaultValue")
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
            val __id : Int?
            if (savedStateHandle.contains("id")) {
                // A present key holding null throws here, whereas fromBundle's getInt would have
                // turned the same null into 0.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
                }
            } else {
                __id = -1
            }
            val __fromLogin : Boolean?
            if (savedStateHandle.contains("fromLogin")) {
                // Mirrors id: a stored null throws, and an absent key gives false.
                __fromLogin = savedStateHandle["fromLogin"]
                if (__fromLogin == null) {
                    throw IllegalArgumentException("Argument \"fromLogin\" of type boolean does not support null values")
                }
            } else {
                __fromLogin = false
            }
            // Same positional order as fromBundle, so both readers build equal instances from
            // equal stored values.
            return ConfirmCodeFragmentArgs(__phoneCode, __codeType, __loginState, __pagePath,
                    __phoneNumber, __email, __slug, __id, __fromLogin)
        }
    }
}
