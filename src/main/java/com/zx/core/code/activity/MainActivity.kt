package com.zx.core.code.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSONObject
import com.jojo.android.zxlib.adapter.FragmentAdapter
import com.jojo.android.zxlib.base.BaseApplication
import lib.base.BaseFragment
import lib.base.mvp.BasePresenter
import app.util.ActivityNavigator
import common.util.CommonUtils
import com.jojo.android.zxlib.utils.Global
import app.util.Logger
import app.util.AppHelper
import com.jojo.android.zxlib.view.bottombar.BottomBarLayout
import com.jojo.android.zxlib.widget.tab.BottomBarItem
import com.leon.channel.helper.ChannelReaderUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.Observer
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.UnReadManager
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.config.SysUserConfig
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.xinstall.XInstall
import com.fenberel.android.darenbang.App
import com.zx.core.code.callback.InviteInstallListener
import com.zx.core.code.callback.PermissionResultConsumer
import com.zx.core.code.feature.api.presenter.VipConfigPresenter
import app.feedback.dialog.MessageDialog
import com.zx.core.code.feature.earn.MoreEarnFragment
import com.zx.core.code.fragment.AA_HallFragment
import com.zx.core.code.fragment.AA_MyFragment
import com.zx.core.code.fragment.HomeFragment
import com.zx.core.code.helper.AppFlags
import app.helper.EventMessage
import com.zx.core.code.helper.InvitationCodeTool
import com.zx.core.code.helper.TaskNavigator
import app.oaid.NotificationHelper
import com.zx.core.code.presenter.invite.InvitePresenter
import app.task.list2.TaskListPresenter
import app.task.list2.TaskListView
import com.zx.core.code.presenter.user.UserPresenter
import com.zx.core.code.v2.activity.WxBindActivity
import java.util.HashMap
import java.util.Stack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.jojo.android.zxlib.R as LibR
import com.fenberel.android.darenbang.R as AppR

class MainActivity : BaseActivity<BasePresenter<*, *>?>(), ViewPager.OnPageChangeListener, TaskListView {
    var userPresenter: UserPresenter? = null
    var invitationPresenter // 邀请关系
            : InvitePresenter? = null
    var dataPresenter // 会员等级信息
            : VipConfigPresenter? = null

    /**
     * 通过viewCache来存储view，避免每次都需要findviewById.
     */
    var viewCache: HashMap<Int, View?>? = null
    private var imEventListener: IMEventListener? = null
    override fun getLayoutId(): Int = 2131492940

    override fun usesStatusBarTint(): Boolean {
        return true
    }

    override fun useDefaultTitleBar(): Boolean {
        return true
    }

    override fun initView() {
        userPresenter = UserPresenter(null)
        invitationPresenter = InvitePresenter(UpdateCallback())
        dataPresenter = VipConfigPresenter(VipConfigCallback())
        val bottomLayout: BottomBarLayout? = findViewCached(AppR.id.bottom_layout) as BottomBarLayout?
        if (bottomLayout != null) {
            bottomLayout.setOrientation(LinearLayout.HORIZONTAL)
            bottomLayout.addItem(createTabItem("首页", 2131558472, 2131230823))
            bottomLayout.addItem(createTabItem("悬赏大厅", 2131558469, 2131230822))
            bottomLayout.addItem(createTabItem("更多赚钱", 2131558464, 2131230821))
            bottomLayout.addItem(createTabItem("我的", 2131558598, 2131230824))
        }
        fragments.clear()
        fragments.add(HomeFragment())
        fragments.add(AA_HallFragment())
        fragments.add(MoreEarnFragment())
        fragments.add(AA_MyFragment())
        val viewpager: ViewPager? = findViewCached(AppR.id.viewpager) as ViewPager?
        if (viewpager != null) {
            viewpager.adapter = FragmentAdapter(getSupportFragmentManager(),
                    fragments)
        }
        if (bottomLayout != null) {
            bottomLayout.setViewPager(findViewCached(AppR.id.viewpager) as ViewPager?)
        }

        // 友盟统计
        if (!AppFlags.isAnalyticsOff()) {
            // 获取渠道名称
            val channelName: String? = ChannelReaderUtil.getChannel(
                    getApplicationContext())
            val s: String = if ((channelName == null)) "官方渠道" else channelName
            val flavor: String =
                    when (s) {
                        "61650" -> "应用宝"
                        else -> s
                    }
            Logger.debug(
                    Logger.TAG, "channel:$channelName"
            )
            UMConfigure.init(
                    getApplicationContext(),  // 应用程序上下文
                    "YOUR_UMENG_APP_KEY",  // 友盟后台申请的AppKey
                    flavor,  // 渠道
                    UMConfigure.DEVICE_TYPE_PHONE,  // 设备类型：手机
                    ""
            ) // Push推送业务的secret
            UMConfigure.setLogEnabled(false) // 设置是否打印日志
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        }
    }

    override fun initListener() {
        UnReadManager.getInstance().register(object : Observer {
            override fun update(arg: Int, data: Any?) {
                val bottomLayout: BottomBarLayout? = findViewCached(AppR.id.bottom_layout) as BottomBarLayout?
                if (bottomLayout != null) {
                    val unreadTask: Int = UnReadManager.getInstance().getUnreadMsg() +
                            UnReadManager.getInstance().getUncheck() +
                            UnReadManager.getInstance().getUnreadSys() +
                            UnReadManager.getInstance().getUnreadTask()
                    if (unreadTask < 100) {
                        (findViewCached(AppR.id.bottom_layout) as BottomBarLayout).setUnread(
                                0,
                                unreadTask
                        )
                    } else {
                        (findViewCached(AppR.id.bottom_layout) as BottomBarLayout).setUnread(0, 99)
                    }
                    val unreadReport: Int = UnReadManager.getInstance().getUnreadOfficial() +
                            UnReadManager.getInstance().getUnreadReport()
                    if (unreadReport < 100) {
                        (findViewCached(AppR.id.bottom_layout) as BottomBarLayout).setUnread(
                                3,
                                unreadReport
                        )
                    } else {
                        (findViewCached(AppR.id.bottom_layout) as BottomBarLayout).setUnread(3, 99)
                    }
                }
            }
        })
        val listener = object : IMEventListener() {
            override fun onForceOffline() {
                CommonUtils.showToast("您的账号在别处登录。")
                AppHelper.logoutAndOpenMain(this@MainActivity)
            }

            override fun onNewMessage(message: V2TIMMessage) {
                super.onNewMessage(message)
                try {
                    var title: String? = message.getNickName()
                    if (TextUtils.isEmpty(title)) {
                        title = message.getSender()
                    }
                    val messageInfo: MessageInfo = MessageInfoUtil.createMessageInfo(message)
                    if (messageInfo.getMsgType() == 128) {
                        messageInfo.setExtra("【悬赏任务】")
                    }
                    NotificationHelper.show(
                        this@MainActivity,
                        1,
                        title,
                        messageInfo.getExtra().toString()
                    )
                } catch (e: Exception) {
                    Logger.error(Logger.TAG, e)
                }
            }

            override fun onSystemMessage(message: V2TIMMessage, config: SysUserConfig) {
                super.onSystemMessage(message, config)
                try {
                    val messageInfo: MessageInfo = MessageInfoUtil.createMessageInfo(message)
                    when (config.ordinal) {
                        0 -> UnReadManager.getInstance()
                            .setUnreadSys(UnReadManager.getInstance().getUnreadSys() + 1)
                        1 -> UnReadManager.getInstance()
                            .setUnreadReport(UnReadManager.getInstance().getUnreadReport() + 1)
                        2 -> UnReadManager.getInstance()
                            .setUncheck(UnReadManager.getInstance().getUncheck() + 1)
                        3 -> UnReadManager.getInstance()
                            .setUnreadTask(UnReadManager.getInstance().getUnreadTask() + 1)
                    }
                    NotificationHelper.show(
                        this@MainActivity,
                        2,
                        "您有新的待处理消息",
                        messageInfo.getExtra().toString()
                    )
                } catch (e: Exception) {
                    Logger.error(Logger.TAG, e)
                }
            }
        }
        imEventListener = listener
        TUIKit.addIMEventListener(listener)
        loginIm()
        val viewpager: ViewPager? = findViewCached(AppR.id.viewpager) as ViewPager?
        if (viewpager != null) {
            viewpager.addOnPageChangeListener(this)
        }
        val bottomBar: BottomBarLayout? = findViewCached(AppR.id.bottom_layout) as BottomBarLayout?
        if (bottomBar != null) {
            bottomBar.setOnItemSelectedListener(TabSelectListener.INSTANCE)
        }
    }

    override fun onError(code: Int, msg: String) {}

    /** Signs the saved account in to IM with its signature; a failure is only logged. */
    private fun loginIm() {
        val userInfo = App.userInfo ?: return
        TUIKit.login(userInfo.id, userInfo.imSign, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {}

            override fun onError(module: String, errCode: Int, errMsg: String) {
                Logger.error(Logger.TAG, "IM登录失败 $module code:$errCode msg:$errMsg")
            }
        })
    }

    fun createTabItem(text: String, normalIconRes: Int, selectedIconRes: Int): BottomBarItem {
        val builder: BottomBarItem.Builder = BottomBarItem.Builder(this)
        builder.marginTop = CommonUtils.dp2px(6)
        builder.itemPadding = CommonUtils.dp2px(5)
        builder.itemBackground = ColorDrawable(Color.TRANSPARENT)
        builder.iconHeight = CommonUtils.getDensity() * 16
        builder.iconWidth = CommonUtils.getDensity() * 16
        builder.textSize = CommonUtils.sp2px(builder.context, 11)
        builder.normalTextColor = builder.context.getResources().getColor(2131099690)
        builder.selectedTextColor = builder.context.getResources().getColor(R
                .color.colorPrimaryDark)
        val normalDrawable: Drawable? = CommonUtils.getDrawable(builder.context, normalIconRes)
        val selectedDrawable: Drawable? = CommonUtils.getDrawable(builder.context, selectedIconRes)
        builder.normalIcon = normalDrawable
        builder.selectedIcon = selectedDrawable
        builder.text = text

        // 按Builder中的配置创建底部栏条目
        val item: BottomBarItem = BottomBarItem(builder.context)
        item.itemContext = builder.context
        item.normalIcon = builder.normalIcon
        item.selectedIcon = builder.selectedIcon
        item.text = builder.text
        item.textSize = builder.textSize
        item.normalTextColor = builder.normalTextColor
        item.selectedTextColor = builder.selectedTextColor
        item.marginTop = builder.marginTop
        item.iconWidth = builder.iconWidth
        item.iconHeight = builder.iconHeight
        item.itemPadding = builder.itemPadding
        item.unreadTextSize = builder.unreadTextSize
        item.unreadTextColor = builder.unreadTextColor
        item.unreadBackground = null
        item.unreadThreshold = builder.unreadThreshold
        item.msgTextSize = builder.msgTextSize
        item.msgTextColor = builder.msgTextColor
        item.msgBackground = null
        item.notifyPointBackground = null
        item.itemBackground = builder.itemBackground
        if (item.normalIcon == null) {
            throw IllegalStateException("You have not set the normal icon")
        }
        if (item.selectedIcon == null) {
            throw IllegalStateException("You have not set the selected icon")
        }
        item.unreadBackground = item.getResources().getDrawable(LibR.drawable.shape_unread)
        if (item.msgBackground == null) {
            item.msgBackground = item.getResources().getDrawable(LibR.drawable.shape_msg)
        }
        if (item.notifyPointBackground == null) {
            item.notifyPointBackground = item.getResources().getDrawable(LibR.drawable.shape_notify_point)
        }
        item.setOrientation(LinearLayout.VERTICAL)
        item.setGravity(Gravity.CENTER)
        item.setBackground(item.itemBackground)
        val view: View = View.inflate(item.itemContext, LibR.layout.item_bottom_bar, null)
        val padding: Int = item.itemPadding
        if (padding != 0) {
            view.setPadding(padding, padding, padding, padding)
        }
        item.iconView = view.findViewById(LibR.id.iv_icon)
        item.unreadNumView = view.findViewById(LibR.id.tv_unred_num)
        item.msgView = view.findViewById(LibR.id.tv_msg)
        item.pointView = view.findViewById(LibR.id.tv_point)
        item.textView = view.findViewById(LibR.id.tv_text)
        val normalIcon: Drawable? = item.normalIcon
        if (normalIcon is AnimationDrawable) {
            item.normalAnim = normalIcon
        }
        val selectedIcon: Drawable? = item.selectedIcon
        if (selectedIcon is AnimationDrawable) {
            item.selectedAnim = selectedIcon
        }
        val normalAnim: AnimationDrawable? = item.normalAnim
        if (normalAnim != null) {
            item.iconView.setImageDrawable(normalAnim.getFrame(normalAnim.getNumberOfFrames() - 1))
        } else {
            item.iconView.setImageDrawable(normalIcon)
        }
        if (item.iconWidth != 0 && item.iconHeight != 0) {
            val iconParams: FrameLayout.LayoutParams = item.iconView.getLayoutParams() as FrameLayout.LayoutParams
            iconParams.width = item.iconWidth
            iconParams.height = item.iconHeight
            item.iconView.setLayoutParams(iconParams)
        }
        item.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.textSize.toFloat())
        item.unreadNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.unreadTextSize.toFloat())
        item.unreadNumView.setTextColor(item.unreadTextColor)
        item.unreadNumView.setBackground(item.unreadBackground)
        item.msgView.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.msgTextSize.toFloat())
        item.msgView.setTextColor(item.msgTextColor)
        item.msgView.setBackground(item.msgBackground)
        item.pointView.setBackground(item.notifyPointBackground)
        item.textView.setTextColor(item.normalTextColor)
        item.textView.setText(item.text)
        val textParams: LinearLayout.LayoutParams = item.textView.getLayoutParams() as LinearLayout.LayoutParams
        textParams.topMargin = item.marginTop
        item.textView.setLayoutParams(textParams)
        item.addView(view)
        return item
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}

    /** Back on the main screen asks before leaving: its one button exits the app (ExitAppDialogListener). */
    override fun onBackPressed() {
        val dialog = app.feedback.ui.ConfirmDialog(this)
        dialog.titleView.text = "提示"
        dialog.messageView.text = "确定退出应用？"
        dialog.confirmView.text = "退出"
        dialog.cancelView.visibility = View.GONE
        dialog.listener = app.activity.callback.ExitAppDialogListener(dialog)
        dialog.show()
    }
    val noticeQueue: MutableList<JSONObject> = ArrayList()

    /**
     * 通知弹窗关闭后，延时弹出队列中的下一条通知
     */
    val noticeDismissListener: DialogInterface.OnDismissListener = DialogInterface.OnDismissListener {
        noticeQueue.removeAt(0)
        if (noticeQueue.size > 0) {
            Global.getInstance().handler
                    .postDelayed({ showNotice(noticeQueue[0]) }, 500)
        }
    }

    fun showNotice(json: JSONObject) {
        var count: Int =
                CommonUtils.getSp(this, "sysNotice_json_" + json.getString("id"), 0) as Int
        if (count < json.getIntValue("ejectNum")) {
            val content = json.getString("content")
            val dialog: MessageDialog = MessageDialog(this)
            dialog.setTitleText(json.getString("title"))
            val height: Int = if ((content.length > 200)) 350 else 250
            dialog.setContainerHeight(height)
            dialog.setContent(content)
            dialog.setSubmitText("")
            dialog.setCancelText("")
            dialog.setOnDismissListener(noticeDismissListener)
            dialog.show()
            CommonUtils.putSp(
                    this,
                    "sysNotice_json_" + json.getString("id"),
                    ++count
            )
        } else if (noticeQueue.remove(json) && noticeQueue.size > 0) showNotice(noticeQueue[0]) // a used-up notice is passed over
    }

    override fun onDestroy() {
        imEventListener?.let { TUIKit.removeIMEventListener(it) }
        imEventListener = null
        super.onDestroy()
    }

    override fun onInitData() {
        userPresenter?.loadUserInfo()
        Global.getInstance().handler
                .postDelayed(
                        DelayedTask(
                                DelayedTask.DELAYED_CHECK_UPDATE,
                                this
                        ), 500
                )
        Global.getInstance().handler
                .postDelayed(
                        DelayedTask(
                                DelayedTask.DELAYED_NEW_USER,
                                this
                        ), 1000
                )
        Global.getInstance().handler
                .postDelayed(
                        DelayedTask(
                                DelayedTask.DELAYED_INIT_REG_CODE,
                                this
                        ), 1000
                )
        Global.getInstance().handler
                .postDelayed(
                        DelayedTask(
                                DelayedTask.DELAYED_SHOW_RECEIVE_TASKS,
                                this
                        ), 1500
                )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMsg(messageEvent: EventMessage?) {
        val action: String? = messageEvent?.type
        if ((action === "USER_UPDATE_OK")) {
            // 用户信息已更新，无需处理
        } else if ((action === "REQUEST_USER_UPDATE")) {
            userPresenter?.loadUserInfo()
            dataPresenter?.loadVipConfig()
        } else if ((action === "DISPLAY_BOTTOM_MASK")) {
            (findViewCached(AppR.id.bottom_layout_parent) as FrameLayout?)!!.setBackgroundResource(R.color.white)
            (findViewCached(AppR.id.bottom_mask) as FrameLayout?)!!.setVisibility(View.VISIBLE)
        } else if ((action === "HIDE_BOTTOM_MASK")) {
            (findViewCached(AppR.id.bottom_mask) as FrameLayout?)!!.setVisibility(View.GONE)
            (findViewCached(AppR.id.bottom_layout_parent) as FrameLayout?)!!.setBackgroundResource(2131100119)
        } else if ((action === "REQUEST_MAIN_SWITCH_FRAGMENT")) {
            val layout: BottomBarLayout? = findViewCached(AppR.id.bottom_layout) as BottomBarLayout?
            if (layout != null) {
                layout.setCurrentItem(messageEvent?.data as Int)
            }
        } else if ((action === "REQUEST_BIND_INVITE_CODE")) {
            Logger.info("bindInviter", "开始绑定")
            // 绑定邀请码
            if (App.userInfo != null) {
                Logger.info("bindInviter", "App.userInfo != null")
                if (App.userInfo!!.parentId == null) {
                    Logger.info("bindInviter", "App.userInfo.getParentId() == null")
                    XInstall.init(
                            getApplicationContext()
                    )
                    XInstall.setDebug(false)
                    XInstall.getInstallParam(InviteInstallListener(this))
                }
            }
        } else if ((action === "LOGIN_SUCCESS")) {
            loginIm()
            val userInfo = App.userInfo
            if (userInfo != null && TextUtils.isEmpty(userInfo.wxOpenId)) {
                ActivityNavigator.start(this, WxBindActivity::class.java)
            }
        } else if ((action === "REQUEST_PERMISSION_AUTH")) {
            RxPermissions(this)
                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(PermissionResultConsumer.INSTANCE)
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val tab: Int = intent.getIntExtra("selected", -1)
        if (tab != -1) {
            val bottomLayout: BottomBarLayout? = findViewCached(AppR.id.bottom_layout) as BottomBarLayout?
            bottomLayout?.setCurrentItem(tab)
        }
        dataPresenter?.loadVipConfig()
        EventBus.getDefault().post(EventMessage("USER_UPDATE_OK", null))
    }

    public override fun onStart() {
        super.onStart()
        var sIsRunning: Boolean = false
        synchronized(ActivityNavigator::class.java) {
            val stack: Stack<Activity>? = ActivityNavigator.activities
            if (stack != null) {
                for (activity: Activity in stack) {
                    if (activity.javaClass == TaskDetailsActivity::class.java) {
                        sIsRunning = true
                        break
                    }
                }
            }
        }
        if (!sIsRunning) {
            val saveId: String? =
                    CommonUtils.getSp(
                            BaseApplication.appContext,
                            "SP_DETAILS_ID",
                            ""
                    ) as String?
            val saveTime: Long = CommonUtils.getSp(
                    BaseApplication.appContext,
                    "SP_DETAILS_ID_TIME", 0L
            ) as Long
            val nowTime: Long = System.currentTimeMillis()
            val day: Long = 86400000L
            if (nowTime - saveTime < day && !TextUtils.isEmpty(saveId)) {
                TaskNavigator.openTaskDetails(
                        this,
                        Integer.parseInt(saveId),
                        null
                )
            }
        }
    }

    override fun createPresenter(): BasePresenter<*, *> {
        return TaskListPresenter(this)
    }

    override fun showTasks(tasks: List<JSONObject>?) {
        // 弹出显示的通知消息
        if (tasks != null) {
            noticeQueue.addAll(tasks)
            if (noticeQueue.size > 0) {
                showNotice(noticeQueue[0])
            }
        }
    }

    var fragments: MutableList<BaseFragment<*>> = ArrayList()

    /**
     * 查找View
     *
     * @param id 控件的id
     * @return View
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    companion object {
        const val SOURCE_TYPE = 0

        /**
         * 准备同步后台用户邀请关系记录
         */
        @JvmStatic
        fun syncInvitation(activity: MainActivity) {
            try {
                if (activity.invitationPresenter != null) {
                    val devId = InvitationCodeTool.getInvitationCode(activity)
                    activity.invitationPresenter!!.bindInviter(devId.toInt())
                } else {
                    throw NullPointerException()
                }
            } catch (e: Exception) {
                Logger.error(Logger.TAG, e)
            }
        }
    }
}
