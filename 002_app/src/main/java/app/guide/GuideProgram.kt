package app.guide

/** The guide's program and state as the decompiled focus handler names them: the EPG's own classes. */
typealias GuideProgram = epg.EpgProgram
typealias GuideState = epg.EpgState
