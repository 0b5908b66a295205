/** Stand-in for an outside marker interface (obfuscated as callbacks.StatusMonitorTask) that the ads helper implements; no members are called. */
package callbacks

interface StatusMonitorTask
