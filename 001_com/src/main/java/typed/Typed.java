/*
 * Implemented by anything that can report its TypeInfo.
 */
package typed;

import types.TypeInfo;

public
interface Typed
{
    TypeInfo getType();
}
