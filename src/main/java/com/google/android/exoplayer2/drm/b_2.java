package com.google.android.exoplayer2.drm;

/** A DRM source that a wrapper of kind 18 holds. */
public interface b_2 {
}
