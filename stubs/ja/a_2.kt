// Stand-in for the minified org.koin.core.module.Module (ja.a_2): the real Module under the minified name.
package ja

typealias a_2 = org.koin.core.module.Module
