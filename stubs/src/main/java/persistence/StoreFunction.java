/** Stand-in for Google datatransport's SQLiteEventStore.Function (invented name persistence.StoreFunction): work on the store's database. */
package persistence;

public interface StoreFunction {
    Object apply(Object database);
}
