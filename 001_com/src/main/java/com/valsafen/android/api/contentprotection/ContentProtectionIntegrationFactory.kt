package com.valsafen.android.api.contentprotection

/**
 * Makes the content-protection integration of one DRM vendor.
 */
interface ContentProtectionIntegrationFactory
