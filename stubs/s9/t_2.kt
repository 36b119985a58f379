// Stand-in for the minified kotlinx.coroutines.channels.ProducerScope (s9.t_2): the real ProducerScope, sending as s_2.
package s9

import kotlinx.coroutines.channels.ProducerScope

interface t_2 : ProducerScope<Any?>, s_2
