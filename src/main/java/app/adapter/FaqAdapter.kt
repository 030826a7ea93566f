/*
 * Drives an expandable FAQ list in which each JSON object in data is one group showing its
 * question. Each group's single child shows the answer rendered as HTML. Both kinds of view are
 * built in code on every call, without reusing convertView. Tapping a link in an answer rebuilds
 * the link's query through parseQuery, may add the user's token, and opens the result in the
 * in-app web view.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.fenberel.android.darenbang.App
import com.fenberel.android.darenbang.R
import app.util.AppHelper
import app.theme.ThemeColors
import app.util.Logger
import app.util.UiUtils
import common.util.CommonUtils
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.OnClickATagListener
import org.sufficientlysecure.htmltextview.HtmlTextView

class FaqAdapter(val context:Context):BaseExpandableListAdapter() {

    /**
     * Questions to show. When this is null, getGroupCount treats the list as empty, but the other
     * accessors assume it is set and that the position is in range.
     */
    var data: List<JSONObject>? = null

    /**
     * Every group has exactly one child, so the child is the group's own JSON object, whatever
     * childPosition is.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return data!![groupPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return groupPosition.toLong();
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    @SuppressLint("CheckResult")
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {

        // A new HtmlTextView is made on each call, so the link listener and image getter are
        // attached fresh every time.
        val textView = HtmlTextView(context)
        textView.setOnClickATagListener(object : OnClickATagListener {
            override fun onClick(widget: View?, spannedHref: String?, href: String?): Boolean {
                try {
                    // Rebuild the link without routerParam, adding the token when routerParam asks for it
                    val list = href?.split("?")
                    // A null href makes this throw, and the catch below logs it so no page opens.
                    // Anything after a second question mark is dropped, because only the first two
                    // pieces are used.
                    list!!.let {
                        val url = it[0]
                        var query: Map<String,String> = HashMap()
                        if (it.size>1){
                            query= parseQuery(it[1])
                        }
                        var isContainsToken=false
                        val routerParam=query["routerParam"]
                        if (routerParam!=null&&routerParam.contains("token")){
                            isContainsToken=true
                        }
                        // Example: page?b=1&routerParam=token becomes page?b=1&token=<userUuid>,
                        // and without routerParam it stays page?b=1. Keys come out in HashMap
                        // order, not the order they had in the link.
                        val builder= StringBuilder(url)
                        builder.append("?")
                        for (key in query.keys){
                            if (key=="routerParam"){
                                continue
                            }
                            builder.append(key)
                            builder.append("=")
                            builder.append(query[key])
                            builder.append("&")
                        }
                        if (isContainsToken){
                            builder.append("token")
                            builder.append("=")
                            builder.append(App.userUuid)
                            builder.append("&")
                        }
                        // Drops the trailing ampersand, or the lone question mark when no
                        // parameter was written, so a bare page comes back unchanged as page.
                        builder.deleteCharAt(builder.lastIndex)
                        val realUrl=builder.toString()
                        AppHelper.openWebView(context, realUrl, null)
                    }
                } catch (e: Exception) {
                    Logger.error(Logger.TAG, e)
                }
                return true
            }
        })
        val htmlHttpImageGetter = HtmlHttpImageGetter(textView, null, true)
        textView.setHtml(data!![groupPosition].getString("answer"),htmlHttpImageGetter)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.layoutParams = params
        textView.setPadding(50 * UiUtils.getOneDpPixels(), 8 * UiUtils.getOneDpPixels(), 50 * UiUtils.getOneDpPixels(), 8 * UiUtils.getOneDpPixels())
        textView.textSize = 12f
        textView.setTextColor(Color.parseColor("#808080"))
        textView.setBackgroundColor(Color.WHITE)

        return textView
    }

    override fun getGroup(groupPosition: Int): Any {
        return data!![groupPosition]
    }

    override fun getGroupCount(): Int {
        if (data==null){
            return 0
        }
        return data!!.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong();
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val linearLayout=LinearLayout(context)
        linearLayout.orientation = LinearLayout.HORIZONTAL
        val tv1=TextView(context)

        tv1.setTextColor(Color.parseColor("#FF423A"))
        // For groupPosition 2 the label is Q3:. The size span starts at index 1, so 3: shrinks to
        // three quarters while Q stays full size.
        var source = "Q" + (groupPosition + 1) + ":"
        val planText: SpannableStringBuilder = CommonUtils.applyRelativeSize(source, 1, source.length, 0.75f)
        tv1.text=planText
        // Gives every label at least 35dp of width, so labels shorter than that take the same
        // room.
        tv1.minWidth=(ThemeColors.oneDpPixels*35)
        linearLayout.addView(tv1,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)

        val tvView= TextView(context)
        val text: String =data!![groupPosition].getString("question")

        tvView.typeface = Typeface.DEFAULT_BOLD
        tvView.text = text
        // Zero width with weight 1 makes the question fill whatever width the label leaves in the
        // row.
        tvView.layoutParams=LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT)
        if (tvView.layoutParams is LinearLayout.LayoutParams){
            (tvView.layoutParams as LinearLayout.LayoutParams).weight=1f
        }

        // The right-hand arrow follows expansion, pointing up when the group is open and down when
        // it is closed.
        val drawableId=if (isExpanded) R.mipmap.arrow_up else R.mipmap.arrow_down
        val drawable: Drawable = context.getDrawable(drawableId)!!
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set to its
        // natural size before it is attached.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvView.setCompoundDrawables(null, null, drawable, null)
        tvView.setTextColor(Color.parseColor("#1A1A1A"))

        linearLayout.setBackgroundColor(Color.WHITE)
        linearLayout.addView(tvView)

        val lp=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        linearLayout.setPadding(15 * UiUtils.getOneDpPixels(), 15 * UiUtils.getOneDpPixels(), 15 * UiUtils.getOneDpPixels(), 15 * UiUtils.getOneDpPixels())
        linearLayout.layoutParams = lp

        return linearLayout
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Splits on & and then on =. A piece without = maps to an empty value, a repeated key keeps
     * its last value, and a=b=c keeps only b. A null input gives an empty map.
     */
    private fun parseQuery(queryStr: String?): Map<String, String> {
        val query = queryStr?.split("&")?.toTypedArray()

        val queryParams = HashMap<String,String>()
        if (query != null) {
            for (q in query) {
                val kv = q.split("=").toTypedArray()
                queryParams[kv[0]] = kv.getOrElse(1) { "" }
            }
        }
        return queryParams
    }
}
