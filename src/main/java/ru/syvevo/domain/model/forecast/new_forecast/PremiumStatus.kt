/*
 * Empty serializable class with no fields; User defaults its premiumStatus to one.
 */
package ru.syvevo.domain.model.forecast.new_forecast

import java.io.Serializable

class PremiumStatus : Serializable {

}
