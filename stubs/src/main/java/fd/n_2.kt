/** Stand-in for an obfuscated interface (fd.n_2): answers a jd.m request. */
package fd

interface n_2 {
    fun b(request: jd.m): o_2
}
