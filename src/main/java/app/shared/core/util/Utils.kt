package app.shared.core.util

import android.content.Context

import app.article.ContextResourcesKt

// The resource helpers under the names the Kotlin screens import; the code is in ContextResourcesKt.

fun Context.getColorCompat(colorRes: Int): Int = ContextResourcesKt.getColorCompat(this, colorRes)

/**
 * The receiver is passed on as the first argument; nothing else differs.
 */
fun Context.getStringByName(name: String): String = ContextResourcesKt.getStringByName(this, name)
