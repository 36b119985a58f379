// Stand-in for kotlin.jvm.functions.Function2 as R8 outlined it: a coroutine body called with (scope, continuation).
package callbacks

interface Callback2 : Function2<Any?, Any?, Any?>
