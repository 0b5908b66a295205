/*
 * Resumption record for EmitTarget.emit. invokeSuspend stores the incoming result and sets the
 * sign bit of label. It then calls emit again, with null as the first argument and this instance
 * as the second.
 */
package app.player;

public final class EmitContinuation extends eb.c_2 {
    public Object result;
    public int label;
    public final EmitTarget owner;

    public EmitContinuation(EmitTarget owner, cb.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        EmitTarget owner = this.owner;
        return owner.emit(null, this);
    }
}
