/*
 * Wraps a fragment in a no-argument function that returns that same fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import androidx.fragment.app.Fragment

internal class NewsDetailViewModelDefault1(private val fragment: Fragment) :
    Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
