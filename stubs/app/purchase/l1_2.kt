// Stand-in for a minified no-argument callback (app.purchase.l1_2) that MultiTaskHandler.d() hands on to.
package app.purchase

fun interface l1_2 {
    fun a()
}
