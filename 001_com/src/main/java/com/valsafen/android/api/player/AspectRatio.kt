package com.valsafen.android.api.player

/** How the video fills its view: fit inside, fill by stretching, or fill by cropping. */
enum class AspectRatio { FIT, FILL, ASPECT_FILL }
