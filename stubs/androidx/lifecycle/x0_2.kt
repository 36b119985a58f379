// Stand-in for the minified androidx.lifecycle.ViewModel (x0_2): the real one under this name.
package androidx.lifecycle

typealias x0_2 = ViewModel
