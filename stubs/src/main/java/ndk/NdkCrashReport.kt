/** Stand-in for a RUM SDK's NDK crash report handler (invented package ndk): the report file. */
package ndk

import java.io.File

class NdkCrashReport(@JvmField val file: File)
