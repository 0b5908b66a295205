/** Stand-in for kotlin-reflect's JvmMetadataVersion (invented package metadata): the metadata version asked for. */
package metadata

class MetadataVersion(@JvmField vararg val numbers: Int)
