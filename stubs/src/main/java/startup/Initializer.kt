/** Stand-in for EmojiCompat's metadata loader interface (obfuscated as startup.Initializer): loads the emoji metadata and reports to the runner. */
package startup

import migration.MigrationRunner

interface Initializer {
    fun initialize(migrationRunner: MigrationRunner)
}
