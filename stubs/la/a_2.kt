// Stand-in for the minified org.koin.core.qualifier.Qualifier (la.a_2): the real one under this name.
package la

typealias a_2 = org.koin.core.qualifier.Qualifier
