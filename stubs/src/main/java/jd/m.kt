/** Stand-in for an obfuscated request class (jd.m) that fd.n_2 answers. */
package jd

open class m
