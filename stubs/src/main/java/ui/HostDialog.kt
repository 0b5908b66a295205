/** Stand-in for the host-dialog type PlatformCompat reads (invented name ui.HostDialog); implemented by a Dialog. */
package ui

interface HostDialog
