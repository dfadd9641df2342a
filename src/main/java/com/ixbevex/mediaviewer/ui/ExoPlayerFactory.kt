/*
 * Builds a new ExoPlayer together with a progressive media source factory that reads through a
 * default data source using the user agent, and returns them bundled in an ExoPlayerWrapper.
 */
package com.ixbevex.mediaviewer.ui

import android.content.Context

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

internal class ExoPlayerFactory(
    private val context: Context,
) {

    /**
     * Computed once per factory, so every player this factory creates sends the same user agent.
     */
    private val userAgent: String = Util.getUserAgent(context, "Gallery")

    fun createPlayer(): ExoPlayerWrapper {
        // Each call builds a separate player, and the caller owns it until the wrapper's release.
        val exoPlayer = SimpleExoPlayer.Builder(context).build()
        val dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
        val progressiveMediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory)
        return ExoPlayerWrapper(exoPlayer, progressiveMediaSourceFactory)
    }

}
