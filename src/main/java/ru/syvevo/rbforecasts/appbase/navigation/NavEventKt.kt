/*
 * Wraps NavDirections in NavEvent.Destination, as an extension and as a plain function named
 * destinationOf on the JVM.
 */
package ru.syvevo.rbforecasts.appbase.navigation

import androidx.navigation.NavDirections

fun NavDirections.toDestination(): NavEvent.Destination = NavEvent.Destination(this)

@JvmName("destinationOf")
fun toDestination(directions: NavDirections): NavEvent.Destination = directions.toDestination()
