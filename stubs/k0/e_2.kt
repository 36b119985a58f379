// Stand-in for a minified single-method callback (k0.e_2) that MultiTaskHandler implements: d() runs it.
package k0

interface e_2 {
    fun d()
}
