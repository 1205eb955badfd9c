// Stand-in for the coolerfall download manager library, which no registry serves: fetches a URL with the OkHttp client it is given.
package com.coolerfall.download

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class OkHttpDownloader private constructor(private val client: OkHttpClient) {

    /** Runs a blocking GET; the caller closes the response. */
    internal fun get(url: String): Response =
        client.newCall(Request.Builder().url(url).build()).execute()

    companion object {
        @JvmStatic
        fun create(client: OkHttpClient): OkHttpDownloader = OkHttpDownloader(client)
    }
}
