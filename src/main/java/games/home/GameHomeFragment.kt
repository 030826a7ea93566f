/*
 * Shows a home page that lists game-wall entries and a pulsing shortcut to a task page. Tapping an
 * entry opens a third-party offer wall. If the OAID helper does not exist yet, initViews creates
 * it and waits for its result; then init creates the three tool singletons that the click handlers
 * need and starts the first load through HomeHelper. showLoading, the reload button and
 * pull-to-refresh repeat that load, together with a quality-config request through HomePresenter.
 * Results arrive through the view and callback methods: showGames rebuilds the list,
 * onTaskConfigLoaded stores the config that the shortcut tap reads, and onRequestError switches
 * the empty view.
 */
package games.home

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.api.game.HomeCallback
import app.api.game.HomeHelper
import app.entity.GameInfo
import app.oaid.OaidHelper
import app.presenter.impl.HomePresenter
import app.presenter.impl.QualityConfigObserver
import app.presenter.view.HomeView
import app.util.AppHelper
import app.helper.DYTool
import app.helper.DeviceIdProvider
import app.helper.DeviceInfoHolder
import com.zx.core.code.util.throttleClick
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jojo.android.zxlib.view.EmptyView
import com.pceggs.workwall.AdListActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xianwan.sdklibrary.helper.XWADPage
import com.xianwan.sdklibrary.helper.XWADPageConfig
import com.fenberel.android.darenbang.App
import com.fenberel.android.darenbang.R
import com.zx.core.code.v2.activity.FineTaskActivity
import lib.base.BaseFragment
import lib.base.mvp.BasePresenter
import app.util.UiUtils
import dysdk.DyAdEntry
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.res.ViewIds
import java.util.concurrent.TimeUnit

class GameHomeFragment : BaseFragment<BasePresenter<*, *>>(), HomeView, HomeCallback {
    companion object {
        val defaultIndex = 0
    }

    /**
     * Maps each supported wall to the gameId string carried by GameInfo entries; entries whose
     * gameId matches none of these are not shown.
     */
    enum class GameType(val gameId: String) {
        XW("xw"),
        DY("dy"),
        XiangWan("xiangwan")
    }

    /**
     * Last non-null config from onTaskConfigLoaded; the shortcut tap reads it, and while it is
     * null the task page opens without extras.
     */
    private var taskConfig: JSONObject? = null
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Holds the blink timers of recommended items, so they stop when the list is rebuilt or the
     * view is destroyed.
     */
    private val blinkDisposables = CompositeDisposable()
    /**
     * Created on first use and then reused, so every reload goes through the same presenter and
     * its model.
     */
    private val presenterLazy by lazy { HomePresenter(this) }

    override fun getLayoutId() = R.layout.fragment_home

    override fun createPresenter(): BasePresenter<*, *>? = null
    /**
     * Puts the empty view into its loading state and starts both requests again: the quality
     * config through the presenter's model, skipped when the model is null, and the game list
     * through HomeHelper.
     */
    override fun showLoading() {
        (findCachedViewById(ViewIds.emptyView) as EmptyView?)?.visibility = View.VISIBLE
        (findCachedViewById(ViewIds.emptyView) as EmptyView?)?.showLoading()
        val presenter = presenterLazy
        presenter.model?.let {
            UiUtils.subscribeOnMain(it.getQualityConfig(), QualityConfigObserver(presenter))
        }
        helperLazy.load()
    }

    private val helperLazy by lazy { HomeHelper(this) }

    override fun onRequestError(errno: Int, message: String?) {
        // -6: the request returned no data
        if (-6 == errno) {
            (findCachedViewById(ViewIds.emptyView) as EmptyView?)?.showEmpty("暂无内容")
        } else {
            (findCachedViewById(ViewIds.emptyView) as EmptyView?)?.showError("加载失败！", true)
        }
    }

    /**
     * Only filters entries; the display order follows the incoming list, not this array.
     */
    private val gameTypes = arrayOf(GameType.XW, GameType.DY, GameType.XiangWan)

    @SuppressLint("CheckResult")
    override fun showGames(gameInfoList: MutableList<GameInfo>?) {
        // Old timers are stopped first; otherwise labels from the previous list would keep
        // animating after removeAllViews.
        blinkDisposables.clear()
        (findCachedViewById(ViewIds.container_layout) as LinearLayout?)?.removeAllViews()
        // A null list leaves the container empty, but content is still shown and the refresh still
        // ends.
        gameInfoList?.forEach {
            val gameType = gameTypes.find { g -> g.gameId == it.gameId }
            // Because unknown ids are skipped here, every view that gets added matches one branch
            // of the when below and receives a click listener.
            if (gameType == null) {
                return@forEach
            }
            // Inflated without a parent; the layout params are supplied at addView.
            val gameView = layoutInflater.inflate(R.layout.layout_game_item, null, false)
            gameView.findViewById<TextView>(R.id.name_tv).text = it.gameName
            AppHelper.loadImage(it.icon, gameView.findViewById<ImageView?>(R.id.game_iv))
            gameView.findViewById<TextView>(R.id.depict_tv).text = it.depict
            val levelTV = gameView.findViewById<TextView>(R.id.level_tv)
            if (it.isRecommend) {
                levelTV.visibility = View.VISIBLE
                // interval(0, 3, SECONDS) emits at once and then every 3 seconds, so the label
                // animates immediately and repeats until blinkDisposables is cleared.
                blinkDisposables.add(Observable.interval(0, 3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LabelBlinkConsumer<Any>(levelTV)))
            } else {
                levelTV.visibility = View.GONE
            }
            when (it.gameId) {
                GameType.XW.gameId ->
                    gameView.setOnClickListener(GameClickListener.xwClick)
                GameType.DY.gameId ->
                    gameView.setOnClickListener(GameClickListener.dyClick)
                GameType.XiangWan.gameId ->
                    gameView.setOnClickListener(GameClickListener.xiangWanClick)

            }


            // -1 is MATCH_PARENT width; height and margins scale with density, e.g. at 3 px per dp
            // the item is 240 px tall with 30 px above and below.
            val layoutPrams = LinearLayout.LayoutParams(-1, UiUtils.getOneDpPixels() * 80)
            layoutPrams.topMargin = UiUtils.getOneDpPixels() * 10
            layoutPrams.bottomMargin = UiUtils.getOneDpPixels() * 10

            (findCachedViewById(ViewIds.container_layout) as LinearLayout?)?.addView(gameView, layoutPrams)

        }
        (findCachedViewById(ViewIds.emptyView) as EmptyView?)?.showContent()
        (findCachedViewById(ViewIds.refreshLayout) as SmartRefreshLayout?)?.finishRefresh()
    }

    /**
     * One shared listener per wall; index 0, 1 and 2 select the wall and match the companion
     * instances assigned in showGames.
     */
    private class GameClickListener(val index: Int) : View.OnClickListener {
        companion object {
            val xwClick = GameClickListener(0)
            val dyClick = GameClickListener(1)
            val xiangWanClick = GameClickListener(2)
        }

        override fun onClick(v: View) {
            when (index) {
                0 -> {
                    // Throws when init has not set the holder yet; when the holder's activity is
                    // no longer alive, the tap does nothing.
                    val xwTool = DeviceInfoHolder.instance ?: throw RuntimeException("请初始化XWTool")
                    if (UiUtils.isContextAlive(xwTool.activity)) {
                        // Passes the user id, which may be null, and the holder's OAID to the wall
                        // page.
                        val config =
                            XWADPageConfig.Builder(App.userInfo?.id)
                                .pageType(0)
                                .actionBarBgColor("#FF4732")
                                .actionBarTitle("简单游戏")
                                .actionBarBackImageRes(R.drawable.ic_title_back_white)
                                .msaOAID(xwTool.oaid)
                                .build()
                        XWADPage.jumpToAD(config)
                    }
                }
                1 -> {
                    val dyTool = DYTool.instance ?: throw RuntimeException("请初始化DYTool")
                    if (UiUtils.isContextAlive(dyTool.activity)) {
                        DyAdEntry.getInstance()
                            .openAdList(dyTool.activity, App.userInfo?.id, 0)
                    }
                }
                2 -> {
                    val tool = DeviceIdProvider.instance ?: throw RuntimeException("请初始化XiangWanTool")
                    if (UiUtils.isContextAlive(tool.activity)) {
                        val activity = tool.activity
                        // Passes the user id and both device ids to the wall activity, plus a file
                        // provider authority made of the package name followed by .fileprovider.
                        val intent = Intent(activity, AdListActivity::class.java)
                        intent.putExtra("pid", "YOUR_PCEGGS_PID")
                        intent.putExtra("key", "YOUR_PCEGGS_APP_KEY")
                        intent.putExtra("userId", App.userInfo?.id)
                        intent.putExtra("deviceId", tool.deviceId)
                        intent.putExtra("xwdeviceid", tool.xwDeviceId)
                        intent.putExtra("authorities", tool.activity.packageName + ".fileprovider")
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * The OAID helper is created only once; if it already exists, init runs at once, otherwise it
     * runs after the OAID result arrives, whatever that value is.
     */
    override fun initViews() {
        if (OaidHelper.instance == null) {
            OaidHelper.instance = OaidHelper(context)
            OaidHelper.instance!!.initOaid(object : OaidHelper.OaidListener {
                override fun onResult(oaid: String?) {
                    init()
                }
            })
        } else {
            init()
        }
    }

    /**
     * Replaces the three tool singletons with ones bound to the current activity, then loads the
     * list; the click handlers read these instances.
     */
    private fun init() {
        DeviceInfoHolder.instance = DeviceInfoHolder(activity)
        DYTool.instance = DYTool(activity)
        DeviceIdProvider.instance = DeviceIdProvider(activity)
        helperLazy.load()
    }

    /**
     * When the shortcut view is found, its listeners are bound again and its pulse restarts each
     * time the page resumes.
     */
    override fun onResume() {
        super.onResume()
        if ((findCachedViewById(ViewIds.jxxs) as ImageView?) != null) {
            bindListeners()
            UiUtils.startPulseAnimation(findCachedViewById(ViewIds.jxxs) as ImageView?)
        }
    }


    /**
     * A null config hides the shortcut and keeps the config stored earlier; in both cases the
     * pull-to-refresh spinner is ended.
     */
    override fun onTaskConfigLoaded(taskConfig: JSONObject?) {
        if (taskConfig != null) {
            this.taskConfig = taskConfig
            (findCachedViewById(ViewIds.jxxs) as ImageView?)?.visibility =
                if (taskConfig.getBooleanValue("enable")) View.VISIBLE else View.GONE
        } else {
            (findCachedViewById(ViewIds.jxxs) as ImageView?)?.visibility = View.GONE
        }
        (findCachedViewById(ViewIds.refreshLayout) as SmartRefreshLayout?)?.finishRefresh()
    }

    override fun bindListeners() {
        (findCachedViewById(ViewIds.jxxs) as ImageView?)?.throttleClick {
            // A tap is ignored once the context is gone, or when it comes from a view other than
            // the cached shortcut.
            if (!UiUtils.isContextAlive(context)) return@throttleClick
            if (it != (findCachedViewById(ViewIds.jxxs) as ImageView?)) return@throttleClick
            val intent = Intent(activity, FineTaskActivity::class.java)
            taskConfig?.let {
                // The money list is passed as a JSON string and the tips as text; if no config has
                // loaded, the page starts without either.
                intent.putExtra("moneys", JSON.toJSONString(it.getJSONArray("qualityTaskSearchMoneys")))
                intent.putExtra("tips", it.getString("tips"))
            }
            startActivity(intent)
        }
        (findCachedViewById(ViewIds.emptyView) as EmptyView?)?.setOnReloadClickListener(object : EmptyView.OnReloadClickListener {
            override fun onReloadClick(view: EmptyView?) {
                showLoading()
            }
        })
        (findCachedViewById(ViewIds.refreshLayout) as SmartRefreshLayout?)?.E =
            com.scwang.smartrefresh.layout.listener.OnRefreshListener { _ ->
                val presenter = presenterLazy
                // Pull-to-refresh repeats showLoading's two requests without switching the empty
                // view to loading.
                presenter.model?.let {
                    UiUtils.subscribeOnMain(it.getQualityConfig(), QualityConfigObserver(presenter))
                }
                helperLazy.load()
            }
    }

    /**
     * The shortcut pulses only while the page is visible; hiding it clears the animation.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        (findCachedViewById(ViewIds.jxxs) as ImageView?)?.let {
            if (visible) {
                bindListeners()
                UiUtils.startPulseAnimation(it)
            } else {
                it.clearAnimation()
            }
        }
    }

    /**
     * Clearing the cache stops later lookups from returning views of the destroyed layout;
     * clearing the timers stops their updates to those views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        blinkDisposables.clear()
        viewCache?.clear()
    }

    // Looks views up once per view lifecycle; returns null while there is no view
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null entry is looked up again, so an id missing from the layout is searched on every
        // call.
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }
}
