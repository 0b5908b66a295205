/** Stand-in for the transport library's CctBackendFactory: the backend factory type that the registry instantiates. */
package com.google.android.datatransport.cct

open class CctBackendFactory
