/** Stand-in for Compose's Recomposer.State (obfuscated as X.w0_2). */
package X;

public enum w0_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
