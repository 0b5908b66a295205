/** Stand-in for Kotlin's Continuation (obfuscated as cb.d_2): what a decompiled suspend body resumes when it completes. */
package cb;

public interface d_2 extends kotlin.coroutines.Continuation<Object> {}
