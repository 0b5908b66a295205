/** Stand-in for Play services identity-credentials' CreateCredentialHandle (not served): the pending intent that creates a credential. */
package com.google.android.gms.identitycredentials

class CreateCredentialHandle(val pendingIntent: android.app.PendingIntent?)
