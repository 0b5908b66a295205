/** Stand-in for AndroidX SupportSQLiteOpenHelper.Factory (invented name database.OpenHelperFactory). */
package database

interface OpenHelperFactory {
    fun createFetcher(config: HelperConfig): OpenHelper
}
