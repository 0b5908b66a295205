/*
 * Indexes schema migrations by start version and then by end version. This lets every migration
 * leaving a given version be found in one place, with the TreeMap keeping the end versions in
 * ascending order.
 */
package app.migration

import android.util.Log

import schema.SchemaMigration

import java.util.LinkedHashMap
import java.util.TreeMap

class MigrationContainer(kind: Int) {
    val migrations: LinkedHashMap<Int, TreeMap<Int, SchemaMigration>> = when (kind) {
        1 -> LinkedHashMap()
        else -> LinkedHashMap()
    }

    fun addMigrations(vararg migrations: SchemaMigration) {
        migrations.iterator().forEach { migration: SchemaMigration ->
            var targetMap = this.migrations[migration.startVersion]
            // The inner map is created only the first time a start version is seen; later
            // migrations from that version share it.
            if (targetMap == null) {
                targetMap = TreeMap<Int, SchemaMigration>()
                this.migrations[migration.startVersion] = targetMap
            }
            // A second migration for the same start and end pair replaces the first after a
            // warning. For example, adding 1 to 2 twice keeps only the later one.
            if (targetMap.containsKey(migration.endVersion)) {
                Log.w("ROOM", "Overriding migration " + targetMap[migration.endVersion] + " with " + migration)
            }

            targetMap[migration.endVersion] = migration
        }
    }
}
