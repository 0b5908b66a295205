/** Stand-in for Datadog's upload Request (invented name upload.UploadRequest). */
package upload

class UploadRequest
