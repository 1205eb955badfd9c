/*
 * Provides lazily built navigation arguments of type T from the fragment's arguments bundle.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy

@MainThread
internal inline fun <reified T : NavArgs> Fragment.navArgs() = NavArgsLazy(T::class) {
  // Reading before arguments are set throws.
  arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}
