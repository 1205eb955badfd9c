package ru.syvevo.rbforecasts.appbase.viewmodel.immutable

/**
 * Holds one value for a StateFlow. It keeps the identity equality of a plain class, so storing a
 * new StateData always reaches the collectors, even when the value inside equals the previous one.
 */
class StateData<T>(val data: T)

fun <T> T.toStateData(): StateData<T> = StateData(this)

/**
 * Null stays null; any other value is wrapped.
 */
fun <T : Any> T?.toStateDataOrNull(): StateData<T>? = this?.let { StateData(it) }
