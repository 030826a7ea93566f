/*
 * Binds each JSON entry of a case record into one list row, choosing what the row shows from the
 * entry's "identity" field. Every bind first resets visibility, because recycled rows carry state
 * from earlier entries. An "ADMIN" entry then shows only an official-message line. "DEFENDANT" and
 * "PLAINTIFF" entries fill nickname, time, title, avatar and text, and pass any image URLs to a
 * nine-cell grid. GlideImageLoader draws the grid images, and taps on them go to
 * ImageClickListener.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.R
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.util.DateUtils
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.jojo.android.zxlib.view.nine.NineGridImageView

class CaseDetailAdapter(context: Context) : BaseRecyclerAdapter<JSONObject>(context) {
    override fun createViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_case_detail
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as ViewHolder
        val imageGrid=mHolder.findViewById<NineGridImageView<String>>(R.id.nine_image_grid)
        val adapter=GlideImageLoader()
        val tvContent = mHolder.findViewById<TextView>(R.id.content_tv)
        val tvNickname = mHolder.findViewById<TextView>(R.id.nickname_tv)
        val tvTime = mHolder.findViewById<TextView>(R.id.tv_time)
        val tvTitle = mHolder.findViewById<TextView>(R.id.tv_title)
        val ivHead = mHolder.findViewById<ImageView>(R.id.iv_head)
        val contentLayout = mHolder.findViewById<View>(R.id.content_layout)
        val tvOfficialMessage = mHolder.findViewById<TextView>(R.id.tv_official_message)
        // The nested "content" object holds the text and, for the two party roles, the "urls"
        // array of attached images.
        val content=items[position].getJSONObject("content")
        imageGrid.setAdapter(adapter)
        imageGrid.setShowStyle(0)
        imageGrid.setMaxSize(9)
        // This reset is needed on every bind: without it, a row recycled from an ADMIN entry would
        // keep its content block hidden.
        contentLayout.visibility=View.VISIBLE
        tvOfficialMessage.visibility=View.GONE
        imageGrid.visibility=View.GONE
        // An identity outside these three values, or a missing one, matches no branch and keeps
        // only the reset state above.
        when(items[position].getString("identity")){
            "ADMIN"->{
                contentLayout.visibility=View.GONE
                tvOfficialMessage.visibility=View.VISIBLE
                tvOfficialMessage.text= "官方留言：${content.getString("content")}"
            }
            "DEFENDANT"->{
                tvContent.text= "辩诉陈词：${content.getString("content")}"
                tvNickname.text = items[position].getString("nickName")
                tvTime.text = DateUtils.formatDate(items[position].getDate("createdTime"))
                tvTitle.text = "辩诉内容"
                Glide.with(context).load(items[position].getString("avatar")).error(R.mipmap.icon_default_head).into(ivHead)
                val urls = content.getJSONArray("urls")
                // Images are supplied only when the array exists and has at least one URL; an
                // empty or absent array leaves the grid untouched.
                if (urls!=null&&urls.size>0){
                    imageGrid.setImagesData(urls.toJavaList(String::class.java))
                }
            }
            "PLAINTIFF"->{
                tvContent.text= "举报理由：${content.getString("content")}"
                tvNickname.text = items[position].getString("nickName")
                tvTime.text = DateUtils.formatDate(items[position].getDate("createdTime"))
                tvTitle.text = "举报内容"
                Glide.with(context).load(items[position].getString("avatar")).error(R.mipmap.icon_default_head).into(ivHead)
                val urls = content.getJSONArray("urls")
                if (urls!=null&&urls.size>0){
                    imageGrid.setImagesData(urls.toJavaList(String::class.java))
                }
            }
        }
        imageGrid.setItemImageClickListener(ImageClickListener<String>(this))
    }
}
