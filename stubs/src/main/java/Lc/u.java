/** Stand-in for an obfuscated coroutine-internal shared flow (Lc.u): a flow that several collectors share. */
package Lc;

import app.flow.Flow;

public interface u extends Flow {}
