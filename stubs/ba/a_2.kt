// Stand-in for the minified org.koin.androidx.viewmodel.parameter.AndroidParametersHolder (ba.a_2): the real class
// under the minified name.
package ba

typealias a_2 = org.koin.androidx.viewmodel.parameter.AndroidParametersHolder
