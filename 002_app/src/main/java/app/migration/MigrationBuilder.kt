/*
 * Collects database builder settings in mutable fields that keep their defaults until set.
 * addMigrations records every start and end version it is given and hands the migrations
 * themselves to the builder's single MigrationContainer. threadCount and timeout are vals, fixed
 * at 1 and -1.
 */
package app.migration

import android.content.Context

import schema.SchemaMigration

import java.util.concurrent.Executor

class MigrationBuilder internal constructor(
    val context: Context,
    val name: String?
) {
    var controller: androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.a_2? = null
    var allowMainThreadQueries: Boolean = false
    var queryExecutor: Executor? = null
    var callbackExecutor: Executor? = null
    var requireMigration: Boolean = false
    /**
     * This stays null until the first addMigrations call. Being a set, it holds each version once,
     * however many migrations share it: adding 1 to 2 and 2 to 3 leaves {1, 2, 3}.
     */
    var migrationKeys: HashSet<Int?>? = null
    val callbacks: ArrayList<Any?> = ArrayList()
    val queryCallbacks: ArrayList<Any?> = ArrayList()
    val typeConverters: ArrayList<Any?> = ArrayList()
    val threadCount: Int = 1
    var autoCloseEnabled: Boolean = true
    val timeout: Long = -1
    val migrationContainer: MigrationContainer = MigrationContainer(0)
    val migrationPaths: LinkedHashSet<Any?> = LinkedHashSet()

    fun addMigrations(vararg migrations: SchemaMigration) {
        if (this.migrationKeys == null) {
            this.migrationKeys = HashSet()
        }

        migrations.iterator().forEach { migration: SchemaMigration ->
            this.migrationKeys!!.add(migration.startVersion)
            this.migrationKeys!!.add(migration.endVersion)
        }

        // The container receives the whole vararg after the versions are recorded, so its own
        // duplicate handling applies here too.
        migrationContainer.addMigrations(*migrations)
    }
}
