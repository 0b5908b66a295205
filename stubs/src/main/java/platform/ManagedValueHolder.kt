/** Stand-in for Compose runtime-retain's store-owner holder (invented package platform): the owner whose store holds the retained values. */
package platform

class ManagedValueHolder(@JvmField val owner: Owner) {
    class Owner(@JvmField val store: Any)
}
