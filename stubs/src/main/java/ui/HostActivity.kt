/** Stand-in for the host-activity type PlatformCompat reads (invented name ui.HostActivity); implemented by an Activity. */
package ui

interface HostActivity
