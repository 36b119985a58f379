// Stand-in for Koin's KoinApplication under its minified name, wrapping the real one (org.koin.core.KoinApplication):
// a = koin, b = allowOverride (Koin's default, true: the real flag is private).
package ca

import org.koin.core.KoinApplication

class a_2(application: KoinApplication) {

    val a = application.koin

    val b = true
}
