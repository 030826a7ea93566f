/*
 * Holds a one-dp pixel size computed once on first use, and resolves a theme colour attribute,
 * returning 0 when the theme does not set it.
 */
package app.theme

import android.content.Context
import app.util.AppHelper

class ThemeColors {

    companion object {

        val oneDpPixels by lazy {
            AppHelper.dpToPx(1)
        }

        fun resolveColor(context: Context, res: Int): Int {
            var result = 0
            context.let {
                val typedArray = it.theme.obtainStyledAttributes(intArrayOf(res))

                result = typedArray.getColor(0, result)
                typedArray.recycle()
            }
            return result
        }
    }
}
