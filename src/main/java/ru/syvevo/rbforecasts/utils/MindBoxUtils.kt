/*
 * Fixed strings: an id key, a brand name and two dotted operation names.
 */
package ru.syvevo.rbforecasts.utils

object MindBoxUtils {
    const val rBID = "rBID"
    const val brand = "Bookmakerrating"
    const val mobileAuth = "mobileapp.Auth"
    const val operationSystemName = "mobileapp.RegisterCustomer"
}
