/*
 * Supplies a fragment's arguments Bundle when invoked, throwing IllegalStateException if the
 * fragment has no arguments set.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class NewsDetailNavArgs1(private val fragment: Fragment) : Function0<Bundle> {
  override fun invoke(): Bundle {
    return fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
  }
}
