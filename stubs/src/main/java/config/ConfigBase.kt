/** Stand-in for emoji2's EmojiCompat.Config as the load task reads it (invented name config.ConfigBase): its metadata loader. */
package config

open class ConfigBase(@JvmField val metadataLoader: Any?)
