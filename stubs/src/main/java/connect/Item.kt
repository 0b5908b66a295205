/** Stand-in for the element type of a ConnectCallback's items (invented name connect.Item). */
package connect

interface Item
