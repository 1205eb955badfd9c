/*
 * Error categories as a Parcelable enum, so a value can be placed in Android bundles or intents.
 */
package ru.syvevo.domain.model.errorhandler

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ExceptionType: Parcelable {
    SERVER_ERROR,
    INTERNET_ERROR,
    HTTP_EXCEPTION,
    ANOTHER;
}
