// Stand-in for the minified kotlin.reflect.KClass (m9.c_2): the real one under this name.
package m9

typealias c_2<T> = kotlin.reflect.KClass<T>
