/*
 * Connects two kinds of completion to their handling, one kind per constructor. Objects from the
 * first constructor pass their payload through b to BillingWrapper.k. Objects from the second use
 * k, which checks two finished tasks, fetches through the h_2 handler, then chains a cache write
 * and a result step onto the response. Both constructors fill the same five untyped fields, so the
 * casts in each method hold only for objects built by its matching constructor.
 */
package app.remoteconfig

import b3.u
import com.google.android.gms.internal.measurement.p4_2
import com.revenuecat.purchases.google.BillingWrapper
import java.util.Date
import java.util.concurrent.Executor
import k5.p_2

class ConfigFetchCallback : k5.a_2, u
{
  // Holds either the BillingWrapper or the h_2 handler, depending on the constructor, and is cast
  // without any check.
  val con: Any
  val value: Any?
  val fetchTime: Date
  val res: Any?
  val kLRecipient: Any?

  constructor(owner: BillingWrapper, value: String, fetchTime: Date, authTask: u, extra: kotlin.jvm.internal.l_2)
  {
    this.con = owner
    this.value = value
    this.fetchTime = fetchTime
    this.res = authTask
    this.kLRecipient = extra
  }

  constructor(owner: h_2, value: p_2, authTask: p_2, fetchTime: Date, extra: Map<*, *>)
  {
    this.con = owner
    this.value = value
    this.fetchTime = fetchTime
    this.res = authTask
    this.kLRecipient = extra
  }

  override fun b(result: b3.l_2, list: List<*>?)
  {
    BillingWrapper.k(con as BillingWrapper, value as String, fetchTime, res as u, kLRecipient as kotlin.jvm.internal.l_2, result, list)
  }

  override fun k(task: k5.i_2): Any?
  {
    val handler = con as h_2
    val idTask = value as k5.i_2
    val tokenTask = res as k5.i_2
    val date = fetchTime
    val map = kLRecipient as Map<*, *>
    val exception: q7.b_2
    // The installation ID task is checked first, and only if it succeeded does the token task
    // choose between fetching and the token error.
    if(!idTask.i()) {
      exception = q7.b_2("Firebase Installations failed to get installation ID for fetch.", idTask.f())
    }
    else if(tokenTask.i()) {
      val installationId: String = idTask.g() as String
      val authToken: String = (tokenTask.g() as l7.a_2).a
      try {
        val response: g_2 = handler.a(installationId, authToken, date, map)
        // A nonzero response.a returns the wrapped response at once, so no cache write is started.
        if(response.a != 0) {
          return p4_2.m(response)
        }
        val cache: d_2 = handler.e
        val configs: e_2 = response.b
        val putCallable: n2.f_2 = n2.f_2(cache, 2, configs)
        val executor: Executor = cache.a
        val putTask: p_2 = p4_2.f(putCallable, executor)
        val continuation: c_2 = c_2(cache, configs)
        val cachedTask: p_2 = p_2()
        val listener: k5.n_2 = k5.n_2(executor, continuation, cachedTask)
        val listenerQueue = putTask.b
        // The listener is queued on putTask.b before putTask.o() is called, and resultListener is
        // attached to cachedTask the same way below.
        listenerQueue.g(listener)
        putTask.o()
        val callbackExecutor: Executor = handler.c
        // MultiTaskHandler.a ignores its argument and returns p4_2.m(response), so whatever
        // cachedTask carries does not take the place of the fetch response.
        val resultContinuation = app.tasks.MultiTaskHandler(12, response)
        val resultTask: p_2 = p_2()
        val resultListener: k5.n_2 = k5.n_2(callbackExecutor, resultContinuation, resultTask)
        val resultQueue = cachedTask.b
        resultQueue.g(resultListener)
        cachedTask.o()
        return resultTask
      }
      catch(fetchException: q7.c_2) {
        // A q7.c_2 thrown by handler.a is wrapped by p4_2.l instead of being thrown on.
        return p4_2.l(fetchException)
      }
    }
    else {
      exception = q7.b_2("Firebase Installations failed to get installation auth token for fetch.", tokenTask.f())
    }
    val failedTask: p_2 = p4_2.l(exception)
    return failedTask
  }
}
