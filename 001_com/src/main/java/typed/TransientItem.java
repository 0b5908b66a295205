/*
 * MessageChannel built from a TypeInfo. It prints as "{Transient} : " followed by its type.
 */
package typed;

import channels.MessageChannel;

import types.TypeInfo;

public final
class TransientItem extends MessageChannel
{
    @Override
    public final
    String toString()
    {
        return "{Transient} : " + this.getType();
    }

    public
    TransientItem(TypeInfo typeInfo)
    {
        super(typeInfo);
    }
}
