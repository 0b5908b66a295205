/** Stand-in for a component assembled from four sources, two mappings and its owner (invented package components). */
package components

import datasources.ValueSource

class AssembledComponent(
    @JvmField val firstSource: ValueSource,
    @JvmField val secondSource: ValueSource,
    @JvmField val thirdSource: ValueSource,
    @JvmField val fourthSource: ValueSource,
    @JvmField val firstMapping: Mapping,
    @JvmField val secondMapping: Mapping,
    @JvmField val owner: androidx.lifecycle.g0_2,
)
