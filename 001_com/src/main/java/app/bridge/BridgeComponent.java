/*
 * Marker interface grouping bridge parts under the inherited Disposable contract.
 */
package app.bridge;

import model.Disposable;

public interface BridgeComponent extends Disposable {
}
