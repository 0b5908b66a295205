/** Stand-in for AndroidX SupportSQLiteOpenHelper (invented name database.OpenHelper): a database's open helper. */
package database

interface OpenHelper
