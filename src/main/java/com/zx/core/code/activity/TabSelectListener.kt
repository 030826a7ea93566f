package com.zx.core.code.activity

import common.util.CommonUtils
import com.jojo.android.zxlib.view.bottombar.BottomBarLayout
import com.jojo.android.zxlib.widget.tab.BottomBarItem
import app.helper.EventMessage
import org.greenrobot.eventbus.EventBus

class TabSelectListener : BottomBarLayout.OnItemSelectedListener {
    override fun onItemSelected(item: BottomBarItem?, previousPosition: Int, currentPosition: Int) {
        if (previousPosition == 1 && currentPosition == 1) {
            if (!CommonUtils.isFastClick(2000)) {
                EventBus.getDefault().post(EventMessage("HALL_TOP_REFRESH", null))
            }
        } else if (previousPosition == 0 && currentPosition == 0) {
            if (!CommonUtils.isFastClick(2000)) {
                EventBus.getDefault().post(EventMessage("HOME_TOP_REFRESH", null))
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE: TabSelectListener = TabSelectListener()
    }
}
