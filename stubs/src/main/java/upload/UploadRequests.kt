/** Stand-in for Datadog's upload requests (invented name upload.UploadRequests): NONE is the request a no-op factory builds. */
package upload

object UploadRequests {
    @JvmField
    val NONE = UploadRequest()
}
