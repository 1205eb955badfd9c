// Stand-in for the android-youtube-player library (package com.pierfrancescosoffritti.youtubeplayer), which Maven Central does not serve.
package com.pierfrancescosoffritti.youtubeplayer

/** Events of the player. */
interface YouTubeListener {
    /** The player is ready to load a video. */
    fun onReady()
}

/** A YouTubeListener that overrides only what it needs. */
abstract class AbstractYouTubeListener : YouTubeListener {
    override fun onReady() {}
}

/** Entering and leaving full screen. */
interface YouTubePlayerFullScreenListener {
    fun onYouTubePlayerEnterFullScreen()
    fun onYouTubePlayerExitFullScreen()
}
