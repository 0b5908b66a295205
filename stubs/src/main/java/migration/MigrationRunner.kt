/** Stand-in for EmojiCompat's loader callback (obfuscated as migration.MigrationRunner): told when loading the emoji metadata failed. */
package migration

interface MigrationRunner {
    fun onFailed(throwable: Throwable?)
}
