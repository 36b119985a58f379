// Stand-in for the minified org.koin.core.parameter.ParametersHolder (ka.a_2): the real class under the minified name.
package ka

typealias a_2 = org.koin.core.parameter.ParametersHolder
