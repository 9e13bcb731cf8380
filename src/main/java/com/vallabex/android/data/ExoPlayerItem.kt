/*
 * Pairs an ExoPlayer with an Int position; both fields can be reassigned.
 */
package com.vallabex.android.data

import com.google.android.exoplayer2.ExoPlayer

data class ExoPlayerItem(
        var exoPlayer: ExoPlayer,
        var position: Int
)
