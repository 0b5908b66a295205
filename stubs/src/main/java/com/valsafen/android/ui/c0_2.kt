/** Stand-in for an obfuscated merged lambda class (com.valsafen.android.ui.c0_2): kind 21 marks a section's page as on its way, 22 as no longer loading. */
package com.valsafen.android.ui

import app.model.SectionInfo

class c0_2(val kind: Int) : (SectionInfo) -> SectionInfo {
    override fun invoke(info: SectionInfo): SectionInfo = when (kind) {
        21 -> info.copy(loading = true)
        22 -> info.copy(loading = false)
        else -> throw IllegalArgumentException("c0_2 kind $kind")
    }
}
