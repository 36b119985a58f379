// Stand-in for the minified kotlinx.coroutines.CoroutineScope (q9.s_2) for Java code. Kotlin files import the real one
// under this name (import kotlinx.coroutines.CoroutineScope as s_2); scopes made by kotlinx are not q9.s_2 instances.
package q9;

import kotlinx.coroutines.CoroutineScope;

public interface s_2 extends CoroutineScope {
}
