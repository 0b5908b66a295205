package com.valsafen.android.internal.theolive.model.channel

/**
 * No discovery URL gave the channel's distribution.
 */
class DistributionException : Exception("No discovery URL gave the distribution")
