// Stand-in for the AppMetrica analytics SDK: the served build rejects the code's placeholder
// API key at activate() (it must be a UUID) and would send data to its own servers.
package io.appmetrica.analytics

/** The settings [AppMetrica.activate] starts with; the key is kept but never checked or sent. */
class AppMetricaConfig private constructor(
    val apiKey: String,
    val logs: Boolean,
    val crashReporting: Boolean
) {

    class Builder internal constructor(private val apiKey: String) {
        private var logs = false
        private var crashReporting = true

        fun withLogs(): Builder {
            logs = true
            return this
        }

        fun withCrashReporting(enabled: Boolean): Builder {
            crashReporting = enabled
            return this
        }

        fun build(): AppMetricaConfig = AppMetricaConfig(apiKey, logs, crashReporting)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String): Builder = Builder(apiKey)
    }
}
