package app.common

import android.content.Context
import app.util.AppHelper

/** A value built by initializer on its first read (kotlin's lazy). */
fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(initializer)

/** Opens url in the app's web page screen under title. */
fun openWebView(context: Context, url: String?, title: String?) {
    AppHelper.openWebView(context, url, title)
}
