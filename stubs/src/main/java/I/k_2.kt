/** Stand-in for Compose foundation's LazyListItemProviderImpl (obfuscated as I.k_2): the state, the list content, the item scope and the key index map it provides items from. */
package I

class k_2(val state: y_2, val content: i_2, val itemScope: d_2, val keyIndexMap: C0.a_2)
