/** Stand-in for Compose's LazyLayoutItemProvider (obfuscated as K.z_2): what a lazy layout's item-provider lambda gives. */
package K

interface z_2
