/*
 * Empty serializable class with no fields; User defaults premiumStatusState to a new instance.
 */
package ru.syvevo.domain.model.forecast.new_forecast

import java.io.Serializable

class PremiumStatusState : Serializable {

}
