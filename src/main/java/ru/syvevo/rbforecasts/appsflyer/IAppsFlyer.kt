package ru.syvevo.rbforecasts.appsflyer

/**
 * Starts AppsFlyer for the app; App calls init once at start-up.
 */
interface IAppsFlyer {
    fun init()
}
