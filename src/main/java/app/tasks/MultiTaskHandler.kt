/*
 * Merges many small callbacks into one class, where each interface method casts target to the type
 * it expects, and apply and b also branch on kind. In apply, kind 3 posts a gzip-compressed JSON
 * request and maps the HTTP outcome to a k3.d_2, while every other kind folds cursor rows into a
 * map of sets. In b, each kind runs one maintenance step against an s3.k_2 store. The other
 * methods forward to an owner, launch coroutines or show and hide a premium banner, and a wrong
 * pairing of kind, target and method fails with a ClassCastException.
 */
package app.tasks

import app.purchase.l1_2
import android.animation.ValueAnimator
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.google.android.gms.internal.measurement.p4_2
import com.pribebex.premium.ads.banners.PremiumBannerView
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import k0.e_2
import k5.h_2
import k5.p_2
import l3.n_2
import app.equalizer2.l0_2
import app.equalizer2.m0_2
import app.remoteconfig.g_2
import s3.i_2
import s3.j_2
import y9.k_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// kind selects which of the merged callbacks an instance performs on target
class MultiTaskHandler(val kind: Int, val target: Any?) :
  e_2,
  t3.b_2,
  i_2,
  p0.d_2,
  h_2,
  Observer<Any?>,
  k5.d_2
{
  // The result ignores both value and kind, since target must be the fetch response, and
  // ConfigFetchCallback relies on getting it back wrapped.
  override fun a(value: Any?): p_2
  {
    val response = target as g_2
    return p4_2.m(response)
  }

  override fun apply(input: Any?): Any?
  {
    // Only kind 3 sends a request, and every other kind reads input as a Cursor.
    when(kind) {
      3 -> {
        val backend = target as k3.e_2
        val request = input as k3.c_2
        val url: URL = request.a
        val tag = k_2.q("CctTransportBackend")
        if(Log.isLoggable(tag, 4)) {
          Log.i(tag, java.lang.String.format("Making request to: %s", url))
        }
        val connection = request.a.openConnection() as HttpURLConnection
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(backend.g)
        connection.setDoOutput(true)
        // Redirects are not followed here, so a 3xx status goes back to the caller together with
        // its Location.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"))
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.c
        if(apiKey != null) {
          connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
          // The body is written through gzip to match the Content-Encoding header, and the inner
          // use closes the gzip stream before the connection stream, so the gzip trailer is
          // written.
          connection.getOutputStream().use { outputStream ->
            GZIPOutputStream(outputStream).use { stream ->
              backend.a.m(request.b, BufferedWriter(OutputStreamWriter(stream)))
            }
          }
        }
        catch(connectException: ConnectException) {
          // Failures while opening or writing become statuses with no response: 500 for connect
          // and unknown-host errors, and 400 for encoding and other IO errors, each with no URL
          // and 0.
          k_2.l("CctTransportBackend", "Couldn\'t open connection, returning with 500", connectException)
          return k3.d_2(500, null, 0L)
        }
        catch(unknownHostException: UnknownHostException) {
          k_2.l("CctTransportBackend", "Couldn\'t open connection, returning with 500", unknownHostException)
          return k3.d_2(500, null, 0L)
        }
        catch(encodingException: e7.b_2) {
          k_2.l("CctTransportBackend", "Couldn\'t encode request, returning with 400", encodingException)
          return k3.d_2(400, null, 0L)
        }
        catch(ioException: IOException) {
          k_2.l("CctTransportBackend", "Couldn\'t encode request, returning with 400", ioException)
          return k3.d_2(400, null, 0L)
        }
        val responseCode = connection.getResponseCode()
        val integer: Int = responseCode
        val statusTag = k_2.q("CctTransportBackend")
        if(Log.isLoggable(statusTag, 4)) {
          Log.i(statusTag, java.lang.String.format("Status Code: %d", integer))
        }
        k_2.j(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        k_2.j(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
        // Only 301, 302 and 307 count as redirects, so for example a 302 with a Location header
        // gives k3.d_2(302, URL(location), 0).
        if(responseCode == 302 || responseCode == 301 || responseCode == 307) {
          val headerField = connection.getHeaderField("Location")
          return k3.d_2(responseCode, URL(headerField), 0L)
        }
        // Only a 200 body is read, it is gunzipped only when the response's Content-Encoding is
        // gzip, and field a of the parsed n_2 becomes the third value.
        if(responseCode == 200) {
          val nextRequestMillis = connection.getInputStream().use { inputStream ->
            (if("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream).use { stream ->
              n_2.a(BufferedReader(InputStreamReader(stream))).a
            }
          }
          return k3.d_2(responseCode, null, nextRequestMillis)
        }
        // Any other status, such as 404 or 503, returns with no URL and 0.
        return k3.d_2(responseCode, null, 0L)
      }
      else -> {
        // Reads the cursor from its current position to the end and groups rows by the long in
        // column 0, adding a j_2 built from columns 1 and 2 to that id's set, which is created on
        // first sight; the result lives in target, not in the return value.
        val map = target as MutableMap<Long, MutableSet<j_2>>
        val cursor = input as Cursor
        while(cursor.moveToNext()) {
          val id = cursor.getLong(0)
          var set = map.get(id)
          if(set == null) {
            set = HashSet()
            map.put(id, set)
          }
          set.add(j_2(cursor.getString(1), cursor.getString(2)))
        }
        return null
      }
    }
  }

  override fun b(): Any?
  {
    when(kind) {
      4 -> {
        val store = target as s3.k_2
        // The cutoff is store.u's current value minus store.w.d, so 1,000,000 minus 86,400 passes
        // 913,600 to s3.e_2.
        val cutoff = (store.u as u3.b_2).a() - store.w.d
        return (store.h(s3.e_2(store, cutoff)) as Int)
      }
      5 -> {
        val store = (target as r3.j_2).i as s3.k_2
        // Runs s3.g_2 with 0 through store.h and discards its result.
        store.h(s3.g_2(store, 0))
        return null
      }
      6 -> {
        val store = target as s3.k_2
        val builder = h2.h_2(11)
        val map = java.util.HashMap<Any, Any>()
        val database: SQLiteDatabase = store.a()
        // The query and q3.b_2 run inside one transaction, setTransactionSuccessful is reached
        // only if z returns, and endTransaction runs in every case, so a throw leaves the
        // transaction unmarked and it rolls back.
        database.beginTransaction()
        val metrics = try {
          val result = s3.k_2.z(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()), q3.b_2(store, map, builder, 4)) as p3.a_2
          database.setTransactionSuccessful()
          result
        }
        finally {
          database.endTransaction()
        }
        return metrics
      }
      else -> {
        val owner = target as r3.k_2
        val store = owner.b as s3.k_2
        // Each m3.i_2 returned by store.h(k3.b_2(2)) gets one call to owner.c's a with 1 and
        // false.
        val iterable = store.h(k3.b_2(2)) as Iterable<m3.i_2>
        val iterator: Iterator<m3.i_2> = iterable.iterator()
        while(iterator.hasNext()) {
          val context = iterator.next()
          (owner.c as r3.d_2).a(context, 1, false)
        }
        return null
      }
    }
  }

  fun startWork(value: Int)
  {
    val owner = target as m0_2
    // Launches l0_2 for owner and value on Dispatchers.Default without waiting, using a new scope
    // on every call.
    y5.n_2.L(CoroutineScope(Dispatchers.Default), null, 0, l0_2(owner, value, null), 3)
  }

  override fun d()
  {
    val owner = target as l1_2
    owner.a()
  }

  override fun h(task: k5.i_2)
  {
    // Target must be a one-argument function, the task is ignored and true is always passed.
    val onCompleted = target as (Any?) -> Any?
    onCompleted.invoke(true)
  }

  override fun onChanged(value: Any?)
  {
    val banner = target as PremiumBannerView
    val state = value as app.premium.PremiumState
    // Premium hides the banner with GONE. Otherwise the height becomes WRAP_CONTENT and the banner
    // is made VISIBLE.
    if(state == app.premium.PremiumState.PREMIUM) {
      banner.setVisibility(View.GONE)
    }
    else {
      val layoutParams = banner.getLayoutParams() as ViewGroup.LayoutParams
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
      banner.setLayoutParams(layoutParams)
      banner.setVisibility(View.VISIBLE)
      val drawable = banner.drawable
      val animator: ValueAnimator? = drawable.animator
      if(animator != null && !animator.isStarted() && drawable.callback != null) {
        animator.start()
      }
      // A placeholder or ad is already there from an earlier state: no second one, no second load.
      if(banner.getChildCount() > 0) return
      val view = View(banner.getContext())
      view.setBackground(ColorDrawable(Color.LTGRAY))
      // The grey placeholder fills the width at premiumMinHeight, and BannerAdCoroutine then gets
      // both the banner and the placeholder on Dispatchers.IO.
      banner.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, banner.premiumMinHeight))
      y5.n_2.L(CoroutineScope(Dispatchers.IO), null, 0, ads.BannerAdCoroutine(banner, view, null), 3)
    }
  }
}
