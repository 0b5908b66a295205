/** Stand-in for Play services identity-credentials' PendingGetCredentialHandle (not served): the pending intent that gets a credential. */
package com.google.android.gms.identitycredentials

class PendingGetCredentialHandle(val pendingIntent: android.app.PendingIntent?)
