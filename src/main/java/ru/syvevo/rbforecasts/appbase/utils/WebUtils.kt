package ru.syvevo.rbforecasts.appbase.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object WebUtils {

    /**
     * Opens webUrl in the app that handles it, usually the browser; onNotOpen runs when no app can.
     */
    fun openWebBrowser(context: Context, webUrl: String, onNotOpen: () -> Unit) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(webUrl.trim()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            onNotOpen()
        }
    }
}
