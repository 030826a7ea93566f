package app.client.module.common.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONObject
import com.fenberel.android.darenbang.R

/**
 * Drop-down list of the money ranges of the quality tasks (FineTaskActivity's title-right button):
 * one row per range showing its "title"; the row at selectedPosition is highlighted. A tap on a row
 * goes to the listener with the range and its position; the listener closes the popup.
 */
class MoneyPopupWindow(activity: Activity, moneyList: List<JSONObject>) : PopupWindow(activity) {

    interface OnMoneySelectedListener {
        fun onItemClick(json: JSONObject, position: Int)
    }

    var listener: OnMoneySelectedListener? = null

    /** The range shown as chosen; setting it recolours the rows. */
    var selectedPosition = 0
        set(value) {
            field = value
            highlight()
        }

    private val rows = ArrayList<TextView>()
    private val selectedColor = ContextCompat.getColor(activity, R.color.colorPrimaryDark)

    init {
        val padding = (12 * activity.resources.displayMetrics.density).toInt()
        val list = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        moneyList.forEachIndexed { position, json ->
            val row = TextView(activity).apply {
                text = json.getString("title")
                textSize = 14f
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                setOnClickListener { listener?.onItemClick(json, position) }
            }
            rows.add(row)
            list.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        contentView = ScrollView(activity).apply { addView(list) }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        highlight()
    }

    private fun highlight() {
        rows.forEachIndexed { position, row ->
            row.setTextColor(if (position == selectedPosition) selectedColor else Color.DKGRAY)
        }
    }
}
