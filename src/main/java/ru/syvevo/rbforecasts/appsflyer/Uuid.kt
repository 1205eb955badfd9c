package ru.syvevo.rbforecasts.appsflyer

import android.content.Context
import org.koin.core.annotation.Single

/**
 * Registered in AppModule with the app's Context; nothing in the app reads it.
 */
@Single
class Uuid(context: Context)
