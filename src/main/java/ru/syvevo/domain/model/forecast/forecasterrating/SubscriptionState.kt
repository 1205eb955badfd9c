/*
 * Lists three subscription states; INIT is a separate value from both SUBSCRIBE and UNSUBSCRIBE.
 */
package ru.syvevo.domain.model.forecast.forecasterrating

enum class SubscriptionState {
    INIT,
    SUBSCRIBE,
    UNSUBSCRIBE
}
