// Stand-in for the minified androidx.lifecycle.viewmodel.CreationExtras (d1.d_2): the real one under this name.
package d1

typealias d_2 = androidx.lifecycle.viewmodel.CreationExtras
