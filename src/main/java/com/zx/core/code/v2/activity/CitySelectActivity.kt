/*
 * Lets the user pick cities from an area list, with a select-all toggle, and returns the chosen
 * codes to the caller. onInitData asks for the area version. onAreaVersionLoaded either reuses the
 * list cached in shared preferences when the stored version matches, or requests a fresh list,
 * which onAreaDataLoaded fills in and caches. Codes passed in through the "areaCodes" extra are
 * kept in selectedAreaCodes and selected again in the adapter after each load. Closing reports
 * result 8002, while the complete button reports 8001 through finishWithResult.
 */
package com.zx.core.code.v2.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jojo.android.zxlib.base.BaseApplication
import com.zx.core.R
import com.zx.core.code.activity.BaseActivity
import com.zx.core.code.util.throttleClick
import app.ui.adapter.CityAdapter
import app.ui.task.presenter.AreaDataObserver
import app.ui.task.presenter.AreaVersionObserver
import app.ui.task.presenter.CitySelectPresenter
import app.mvp.view.ConfigCallback
import common.util.CommonUtils
import lib.base.mvp.BasePresenter
import app.util.AppHelper
import app.util.Logger

class CitySelectActivity : BaseActivity<BasePresenter<*, *>>(), ConfigCallback {
    val areas: ArrayList<JSONObject> = ArrayList()
    /**
     * Built in the init block with this activity, so it exists before initView and initListener
     * use it.
     */
    val cityAdapter: CityAdapter
    public override fun onInitData() {
        loadingDialog?.show()
        val presenter = presenter as CitySelectPresenter?
        if (presenter != null) {
            // If the presenter or its model is null, no request is made and the loading dialog
            // stays shown.
            val taskApi = presenter.model
            if (taskApi != null) {
                AppHelper.subscribeOnMain(
                    taskApi.getAreaVersion(), AreaVersionObserver(presenter)
                )
            }
        }
    }

    public override fun createPresenter(): BasePresenter<*, *> {
        return CitySelectPresenter(this)
    }

    override fun initView() {
        // A comma list such as "a,b" becomes {a=true, b=true}; without the extra the map stays
        // null and nothing is pre-selected.
        intent.getStringExtra("areaCodes")?.let {
            val split = it.split(",")
            selectedAreaCodes = HashMap()
            for (code in split) {
                selectedAreaCodes!!.put(code, true)
            }
        }
        findViewById<RecyclerView?>(R.id.recyclerView)
            ?.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        // The adapter gets this activity's own list; later loads clear and refill areas and then
        // call notifyDataSetChanged.
        cityAdapter.areas = areas
        findViewById<RecyclerView?>(R.id.recyclerView)
            ?.setAdapter(cityAdapter)
    }

    override fun initListener() {
        findViewById<FrameLayout?>(R.id.back)
            ?.throttleClick { finish() }
        findViewById<ConstraintLayout?>(R.id.all_selected_layout)
            ?.throttleClick {
                // Read before the loop: if everything is selected, each item is set to false,
                // otherwise each is set to true, so the button toggles all items.
                val selected = cityAdapter.allSelected

                //刷新area
                val items = cityAdapter.areas
                if (items != null) {
                    items.forEach {
                        cityAdapter.setSelected(it, !selected)
                    }
                    cityAdapter.notifyDataSetChanged()
                }
            }
        cityAdapter.selectListener = object : CityAdapter.OnSelectAllChangeListener {
            override fun onSelectAllChanged(selected: Boolean) {
                if (selected) {
                    findViewById<ImageView>(R.id.all_selected_iv)
                        .setImageResource(R.drawable.ic_btn_selected)
                }
                // 设置空心勾图标
                else {
                    findViewById<ImageView>(R.id.all_selected_iv)
                        .setImageResource(R.drawable.ic_btn_select)
                }
            }
        }

        findViewById<TextView?>(R.id.complete_tv)
            ?.throttleClick {
                // An empty selectedItems map stops here with a toast.
                if (cityAdapter.selectedItems.size < 1) {
                    AppHelper.showBottomLightLongToast("您还未选择任何城市")
                    return@throttleClick
                }
                // When all items are selected, the result carries no data, only code 8001.
                if (cityAdapter.allSelected) {
                    finishWithResult(8001, Intent())
                    return@throttleClick
                }
                val areaCodes = StringBuilder()
                // Only keys whose map value is false are appended, each followed by a comma.
                for (entry in cityAdapter.selectedItems.entries) {
                    if (!entry.value) {
                        areaCodes.append(entry.key + ",")
                    }
                }
                // Drops the trailing comma, so keys x and y give "x,y".
                areaCodes.deleteCharAt(areaCodes.length - 1)
                val by = Intent()
                by.putExtra("data", areaCodes.toString())
                finishWithResult(8001, by)
            }
    }

    override fun finish() {
        //标识直接回退
        setResult(8002, null)
        super.finish()
    }

    /**
     * Calls super.finish directly so the overridden finish does not replace this result with 8002.
     */
    fun finishWithResult(resultCode: Int, data: Intent) {
        //设置回退数据，直接回退时则不设置
        setResult(resultCode, data)
        super.finish()
    }

    override fun onError(code: Int, message: String?) {
        loadingDialog?.cancel()
        AppHelper.showBottomLightLongToast(message)
    }

    /**
     * Set by onAreaVersionLoaded and read by onAreaDataLoaded to decide whether to cache the list.
     */
    var areaVersion: String? = null
    var selectedAreaCodes: HashMap<String?, Boolean>? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onAreaVersionLoaded(aVersion: String) {
        //更新城市数据
        areaVersion = aVersion
        //获取版本号
        var sp = CommonUtils.getSp(BaseApplication.appContext, "SP_AREA_VERSION", "") as String?
        if (sp != null) { //若版本号一样则使用本地存储的
            // The cache is used only when the stored version equals the new one and the stored
            // data is non-empty; every other case falls through to a fresh request.
            if (sp == aVersion) {
                sp = CommonUtils.getSp(BaseApplication.appContext, "SP_AREA_DATA", "") as String?
                if (!TextUtils.isEmpty(sp)) {
                    Logger.debug("本地行政区划：", sp)
                    areas.clear()
                    areas.addAll(JSON.parseArray(sp, JSONObject::class.java))
                    cityAdapter.notifyDataSetChanged()
                    //选择匹配的城市
                    if (selectedAreaCodes != null) {
                        for (selectedCode in selectedAreaCodes!!.entries) {
                            cityAdapter.selectItem(selectedCode.key)
                        }
                    }
                    cityAdapter.notifyDataSetChanged()
                    loadingDialog?.cancel()
                    return
                }
            }
        }
        // Same null checks as onInitData; with no presenter or model the dialog is left open.
        val presenter = presenter as CitySelectPresenter?
        if (presenter != null) {
            val taskApi = presenter.model
            if (taskApi != null) {
                AppHelper.subscribeOnMain(
                    taskApi.listAreas(), AreaDataObserver(presenter)
                )
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onAreaDataLoaded(list: ArrayList<JSONObject>?) {
        // A null list leaves the current areas unchanged, but the selections are still applied
        // again and the dialog is closed.
        if (list != null) {
            areas.clear()
            areas.addAll(list)
            //存储城市
            if (!TextUtils.isEmpty(areaVersion)) {
                val sp = JSON.toJSONString(list)
                CommonUtils.putSp(BaseApplication.appContext, "SP_AREA_DATA", sp)
                CommonUtils.putSp(BaseApplication.appContext, "SP_AREA_VERSION", areaVersion)
            }
        }
        // Refreshes the list first, then selects the matching codes and refreshes again so the
        // selection shows.
        cityAdapter.notifyDataSetChanged()
        //选择匹配的城市
        selectedAreaCodes?.let {
            for (selectedCode in it.entries) {
                cityAdapter.selectItem(selectedCode.key)
            }
        }
        cityAdapter.notifyDataSetChanged()
        loadingDialog?.cancel()
    }

    init {
        cityAdapter = CityAdapter(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_city_select
}
