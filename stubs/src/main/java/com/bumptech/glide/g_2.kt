/** Stand-in for Glide's RequestManager (obfuscated as com.bumptech.glide.g_2): the lock the connectivity listener restarts requests under. */
package com.bumptech.glide

open class g_2
