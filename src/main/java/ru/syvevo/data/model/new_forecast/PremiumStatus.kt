/*
 * Declares no properties or methods and only implements Serializable.
 */
package ru.syvevo.data.model.new_forecast

import java.io.Serializable

class PremiumStatus : Serializable
