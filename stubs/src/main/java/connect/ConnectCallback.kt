/** Stand-in for the callback whose items WrappingIterator walks (invented name connect.ConnectCallback). */
package connect

interface ConnectCallback {
    val items: Iterable<Item>
}
