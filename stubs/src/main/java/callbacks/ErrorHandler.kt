/** Stand-in for SQLite's open-helper callback as the framework helper receives it (invented name callbacks.ErrorHandler). */
package callbacks

interface ErrorHandler
