/** Stand-in for Room's Migration (invented package schema): a migration from one schema version to another. */
package schema

open class SchemaMigration(@JvmField val startVersion: Int, @JvmField val endVersion: Int)
