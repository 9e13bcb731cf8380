package com.vallabex.android.data

import x4.v_2

/**
 * Pairs a player with the list position it belongs to; both are mutable.
 */
data class ExoPlayerItem(
        var exoPlayer: v_2,
        var position: Int
)
