/*
 * Shows article entries held as JSON objects in a RecyclerView list, filling each row from the
 * title, avatar, readTime and name keys of its item. Views are found through HolderAdapter.Holder,
 * the avatar is loaded with Glide, and a tap on a row goes to an ArticleClickListener bound to
 * that row's JSON.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.fenberel.android.darenbang.R
import app.base.BaseRecyclerAdapter
import base.adapter.HolderAdapter

class ArticleAdapter(context: Context) : BaseRecyclerAdapter<JSONObject>(context) {
    override fun getLayoutId(): Int {
        return R.layout.item_info_collect
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder? {
        return HolderAdapter.Holder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val aHolder = holder as HolderAdapter.Holder
        val json = items[position]

        val tvTitle= aHolder.findView<TextView>(R.id.title_tv)
        tvTitle.text=json.getString("title")

        val albumImage= aHolder.findView<ImageView>(R.id.albumImage)
        Glide.with(context).load(json.getString("avatar")).into(albumImage)

        val tvTime= aHolder.findView<TextView>(R.id.date_tv)
        tvTime.text=json.getString("readTime")

        val tvAuthor= aHolder.findView<TextView>(R.id.name_tv)
        tvAuthor.text=json.getString("name")

        // A new listener is set on every bind and replaces the one a recycled row held, so a tap
        // opens the item the row now shows.
        aHolder.rootView.setOnClickListener(ArticleClickListener(this,json))
    }
}
