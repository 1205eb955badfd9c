/*
 * Wraps the terms as a non-null UIContent list; it is Parcelable but not Serializable.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syvevo.domain.model.htmlcontent.UIContent

@Parcelize
data class TermsAndConditions(
    val terms: List<UIContent>
) : Parcelable
