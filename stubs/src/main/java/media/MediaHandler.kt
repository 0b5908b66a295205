/** Stand-in for a media component's lifecycle type (invented name media.MediaHandler). */
package media

interface MediaHandler {
    fun prepare()

    fun onRelease()

    fun onDetach()
}
