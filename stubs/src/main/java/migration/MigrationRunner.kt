/** Stand-in for EmojiCompat's loader callback (obfuscated as migration.MigrationRunner): the metadata loader callback, support.SupportCallbacks, under the name the font initializer gives it. */
package migration

typealias MigrationRunner = support.SupportCallbacks
