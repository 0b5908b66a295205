/*
 * A timer task whose run writes one fixed debug line through Logger2; the kind passed in is kept
 * in a public final field.
 */
package tasks;

import logging.Logger2;

/**
 * Small timer tasks of the receiver; kind 3 is the end of the 3 s wait for a sender's hello after
 * a connect request.
 */
public final class TaskProvider implements Runnable {
    public final int kind;

    public TaskProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Logger2.debug("VZBSDK_LaunchAndConnectMetricsExtension", "No hello within 3000 ms of the connect request");
    }
}
