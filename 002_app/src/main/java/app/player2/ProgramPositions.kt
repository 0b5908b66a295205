/*
 * Routes a program's saved position through the controller's optional dataStore and adds two small
 * item checks. When the controller has no dataStore, saving and removing do nothing, and loading
 * passes null to restoreSavedPosition.
 */
package app.player2

import app.model.ContentItem

/** Writes [position] (seconds) as the saved position of [programId]; run on IO by savePositionCoroutine. */
internal fun ProgramStopper(controller: PlaybackController, programId: String, position: Int) {
    controller.dataStore?.save(programId, position)
}

/** Loads the saved position of the program that setProgram made current. */
internal suspend fun ProgramLoader(controller: PlaybackController, programId: String) {
    controller.restoreSavedPosition(programId, controller.dataStore?.load(programId))
}

/** loadProgram's reset: the program starts over, so its saved position is dropped. */
internal suspend fun ResetProgramCoroutine(controller: PlaybackController, programId: String) {
    controller.dataStore?.remove(programId)
}

/** The item's airing window (epoch milliseconds) when it has both ends. */
internal fun programTimeRange(item: ContentItem?): Pair<Long, Long>? {
    // Both ends must be present: a null item, or a missing start or end, gives null rather than a
    // partial range.
    val start = item?.startTime ?: return null
    val end = item.endTime ?: return null
    return start to end
}

/**
 * Only an item whose isLive is exactly true counts; a null item is not live.
 */
internal fun isLiveItem(item: ContentItem?): Boolean = item?.isLive == true
