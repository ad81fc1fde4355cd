package lib.common.android.extensions.util

import android.content.Context
import android.view.View
import android.widget.TextView

import app.base.activity.DisposableHost

import i0.f.a.e.c0.g

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import j0.a.t.c_2

// The app's helpers under the names the Kotlin screens import; the code is in i0.f.a.e.c0.g.

fun <T> Boolean?.choose(whenTrue: T, whenFalse: T): T = g.p0(this, whenTrue, whenFalse)

/** The context's activity key, which the posts adapter keeps. */
fun imageLoaderOf(context: Context): String = g.D1(context)

/**
 * Each helper here only forwards to g, so null handling and side effects are whatever g does.
 */
fun <T> onEach(flowable: Flowable<T>, action: (T?) -> Unit): c_2 = g.W0(flowable, action)

fun launchIn(disposable: Disposable, host: DisposableHost) = g.h(disposable, host)

fun <T> orDefault(value: T?, defaultValue: T): T = g.R0(value, defaultValue)

/**
 * hideMode is View.GONE when a caller leaves it out.
 */
fun View.setVisible(visible: Boolean, hideMode: Int = View.GONE) = g.n1(this, visible, hideMode, 0)

fun TextView.textValue(): String = g.l0(this)
