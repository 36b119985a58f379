// Stand-in for the minified org.koin.core.logger.Level (ia.b_2): the real enum under the minified name.
package ia

typealias b_2 = org.koin.core.logger.Level
