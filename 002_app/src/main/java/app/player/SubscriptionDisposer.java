/*
 * Keeps an int kind plus an untyped target and listener. dispose picks the undo step from kind and
 * casts both objects to the types that step needs. A kind that does not match the objects it was
 * built with fails with ClassCastException when dispose runs, not at construction.
 */
package app.player;

import X.e1_2;

import android.content.Context;

import java.util.Collection;
import java.util.List;

/**
 * Undoes one of several kinds of registration, selected by {@code kind}.
 */
public final class SubscriptionDisposer implements X.I_2 {
    public final int kind;
    public final Object target;
    public final Object listener;

    public SubscriptionDisposer(int kind, Object target, Object listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        // Kinds 0 and 10 do the same work: they remove a LifecycleEventAdapter from the target's
        // lifecycle. Kinds 4 and 5 differ only in the callback type passed to
        // unregisterComponentCallbacks on the application context.
        switch (this.kind) {
            case 0:
                ((androidx.lifecycle.x_2) this.target).getLifecycle().c((LifecycleEventAdapter) this.listener);
                return;
            case 1:
                ((E3.j_2) this.target).h.j.c((F3.l_2) this.listener);
                return;
            case 2:
                // Walks the list currently held by the e1_2 target and passes each entry to the
                // listener's b().c, so an empty list does nothing.
                for (E3.j_2 entry : (List<E3.j_2>) ((e1_2) this.target).getValue()) {
                    ((F3.i_2) this.listener).b().c(entry);
                }
                return;
            case 3:
                ((K.X_2) this.target).c.j(this.listener);
                return;
            case 4:
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((M0.M_2) this.listener);
                return;
            case 5:
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((M0.N_2) this.listener);
                return;
            case 6:
                ((Collection) ((N.p_2) this.target).c).remove((mb.k_2) this.listener);
                return;
            case 7:
                E3.B_2 controller = (E3.B_2) this.target;
                R4.e_2 destinationListener = (R4.e_2) this.listener;
                H3.i_2 controllerImpl = controller.b;
                controllerImpl.q.remove(destinationListener);
                return;
            case 8:
                ((g.b_2) this.target).b((f.e_2) this.listener);
                return;
            case 9:
                ((g.b_2) this.target).b((f.h_2) this.listener);
                return;
            case 10:
                ((androidx.lifecycle.x_2) this.target).getLifecycle().c((LifecycleEventAdapter) this.listener);
                return;
            case 11:
                ((z.H_2) this.target).a.j((z.E_2) this.listener);
                return;
            case 12:
                ((z.w0_2) this.target).j.remove((z.w0_2) this.listener);
                return;
            // Any kind above 12, or below 0, lands here. It reads the listener's b value and
            // removes that value's a node from owner13.i, but only when the value is non-null.
            default:
                z.w0_2 owner13 = (z.w0_2) this.target;
                z.q0_2 value13 = (z.q0_2) ((z.r0_2) this.listener).b.getValue();
                if (value13 != null) {
                    z.u0_2 node13 = value13.a;
                    owner13.i.remove(node13);
                }
                return;
        }
    }
}
