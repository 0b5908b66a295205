/*
 * Orders integrations by the priority that IntegrationPriority gives their type, smallest value
 * first.
 */
package com.valsafen.android.internal.integration

import com.valsafen.android.api.Integration
import java.util.Comparator

/**
 * Comparator for integration priorities.
 */
internal class PriorityComparator : Comparator<Integration> {

    /**
     * Two integrations whose types have equal priority compare as 0.
     */
    override fun compare(o1: Integration, o2: Integration): Int {
        val priority1 = IntegrationPriority.getPriority(o1.type)
        val priority2 = IntegrationPriority.getPriority(o2.type)
        return compareValues(priority1, priority2)
    }
}
