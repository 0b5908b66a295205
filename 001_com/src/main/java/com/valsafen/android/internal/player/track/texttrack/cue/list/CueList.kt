package com.valsafen.android.internal.player.track.texttrack.cue.list

import com.valsafen.android.internal.player.track.texttrack.cue.TextTrackCue
import com.valsafen.android.internal.util.binarySearchFloor
import indexed.IndexedList
import java.util.Collections
import java.util.LinkedHashMap

internal class CueList : IndexedList<TextTrackCue> {
    internal val textTrackCueList = ArrayList<TextTrackCue>()

    // Built lazily on the first lookup by id.
    private var cueById: MutableMap<String, TextTrackCue>? = null

    internal fun beforeBulkAdd(numberOfCues: Int) {
        textTrackCueList.ensureCapacity(textTrackCueList.size + numberOfCues)
    }

    /**
     * Add a cue to the current list of cues, keeping the list sorted. If there is already a cue that is equal,
     * the new cue is not added.
     *
     * @param newCue the cue to add.
     *
     * @return the index of the newly added cue, or -1 if an equal cue was already present.
     */
    fun add(newCue: TextTrackCue): Int {
        val insertionPoint = run {
            // Appending at the end needs no search; only a cue that sorts at or before the current
            // last cue needs a binary search for its slot.
            if (textTrackCueList.isNotEmpty() && compareCueByStartAndEndTime.compare(textTrackCueList.last(), newCue) >= 0) {
                val insertionPoint = findCueIndex(newCue)
                if (insertionPoint >= 0) {
                    return -1
                }
                // findCueIndex returns -(slot + 1) when no equal cue exists, so this recovers the
                // slot: -3 becomes index 2.
                return@run -(insertionPoint + 1)
            }
            textTrackCueList.size
        }
        textTrackCueList.add(insertionPoint, newCue)
        cueById?.put(newCue.id, newCue)

        return insertionPoint
    }

    /**
     * Removes a single existing cue from the list of cues.
     *
     * @param cue the cue to remove.
     * @return the index of the cue before removal or -1 if the cue was not removed from the list.
     */
    fun remove(cue: TextTrackCue): Int {
        val index = findCueIndex(cue)
        if (index < 0) {
            return -1
        }
        textTrackCueList.removeAt(index)
        val cueById = cueById
        // Another cue with the same id may have replaced this entry in the map, so only an entry
        // pointing at this very cue is dropped.
        if (cueById != null && cueById[cue.id] == cue) {
            cueById.remove(cue.id)
        }
        return index
    }

    /**
     * Applies [block] to the list of cues and sorts the list again when [block] returns true.
     */
    internal inline fun mutate(block: (MutableList<TextTrackCue>) -> Boolean) {
        // Callers return true only when start or end times changed, because add, remove and
        // findCueIndex all rely on the sorted order.
        if (block.invoke(textTrackCueList)) {
            textTrackCueList.sortWith(compareCueByStartAndEndTime)
        }
    }

    /**
     * Clear the current list of cues.
     */
    fun clear() {
        textTrackCueList.clear()
        // An unbuilt map stays null and is rebuilt from the list on the next lookup.
        cueById?.clear()
    }

    /**
     * Get the list of all cues as an unmodifiable list.
     */
    fun asList(): List<TextTrackCue> = Collections.unmodifiableList(textTrackCueList)

    override fun length(): Int = textTrackCueList.size

    override fun getItem(index: Int): TextTrackCue = textTrackCueList[index]

    /**
     * Iterating through an unmodifiable view makes remove() on the iterator throw rather than
     * break the sort order.
     */
    override fun iterator(): Iterator<TextTrackCue> = Collections.unmodifiableList(textTrackCueList).iterator()

    /**
     * Find a cue equal to the given cue.
     *
     * @param cue the cue to look for.
     *
     * @return the cue index if an equal cue is found, otherwise a negative value.
     */
    fun findCueIndex(cue: TextTrackCue) =
        textTrackCueList.binarySearchFloor(cue, comparator = compareCueByStartAndEndTime, findFirst = true)
            .let { startingIndex ->
                if (startingIndex < 0) {
                    return@let startingIndex
                }

                for (index in startingIndex until textTrackCueList.size) {
                    val existingValue = textTrackCueList[index]
                    if (compareCueByStartAndEndTime.compare(cue, existingValue) != 0) {
                        // The run of tied cues has ended without a match, so this index is where
                        // the cue would be inserted.
                        return@let -(index + 1)
                    }
                    if (cue == existingValue) {
                        return@let index
                    }
                }
                -(textTrackCueList.size + 1)
            }

    /**
     * If several cues share an id, the last one in list order wins because later puts overwrite
     * earlier ones.
     */
    fun getCueById(id: String): TextTrackCue? =
        (cueById ?: textTrackCueList.associateByTo(LinkedHashMap<String, TextTrackCue>()) { it.id }
            .also { cueById = it })[id]

}
