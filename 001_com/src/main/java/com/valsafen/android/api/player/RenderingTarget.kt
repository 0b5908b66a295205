package com.valsafen.android.api.player

/**
 * Where the video is drawn: a SurfaceView, a TextureView, a SurfaceControl (API 29+) or a surface that the app hands in.
 */
enum class RenderingTarget { SURFACE_VIEW, TEXTURE_VIEW, SURFACE_CONTROL, CUSTOM }
