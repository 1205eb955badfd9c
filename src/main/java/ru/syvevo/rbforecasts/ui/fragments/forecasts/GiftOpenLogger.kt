/*
 * Logs a gift open event from the tips icon, with version set to animation or static according to
 * isAnimationType.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

class GiftOpenLogger(
    private val viewModel: ForecastsViewModel,
    private val isAnimationType: Boolean
) {
    fun log() {
        viewModel.metric.logEvent(
            "gift",
            mapOf(
                "firebase_screen" to "tips",
                "form_action" to "open",
                "form_category" to "icon",
                "version" to if (isAnimationType) "animation" else "static"
            )
        )
    }
}
