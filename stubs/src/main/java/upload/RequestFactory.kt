/** Stand-in for Datadog's upload RequestFactory type (invented name upload.RequestFactory). */
package upload

interface RequestFactory
