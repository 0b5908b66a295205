package com.valsafen.android.api.player

/**
 * How the video fills its view: FIT keeps the whole picture (bars where the shapes differ), FILL stretches it to the view, ASPECT_FILL covers the view and crops.
 */
enum class AspectRatio { FIT, FILL, ASPECT_FILL }
