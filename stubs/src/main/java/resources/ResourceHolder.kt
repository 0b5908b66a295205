/** Stand-in for Glide's Resource (invented name resources.ResourceHolder): the held resource. */
package resources

fun interface ResourceHolder {
    fun get(): Any
}
