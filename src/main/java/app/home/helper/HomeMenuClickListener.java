/*
 * Acts on a banner tap using the matching bannerData entry of the fragment. Type 0 opens the
 * entry's content as a web page with its title. Type 1 treats the content as a keyword that names
 * an in-app screen: invite, task reward, promotion reward or VIP, or a fragment-switch event for
 * games. Unknown keywords and other types do nothing.
 */
package app.home.helper;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.text.TextUtils;

import app.util.AppHelper;
import app.helper.EventMessage;
import app.util.ActivityNavigator;

import com.alibaba.fastjson.JSONObject;
import com.youth.banner.listener.OnBannerClickListener;
import com.zx.core.code.fragment.HomeFragment;
import com.zx.core.code.v2.activity.PromotionRewardActivityV2;
import com.zx.core.code.v2.activity.UserRewardActivityV2;
import com.zx.core.code.v2.activity.V2InviteFriendActivity;
import com.zx.core.code.v2.activity.V2VipActivity;

public class HomeMenuClickListener implements OnBannerClickListener {
    public final HomeFragment fragment;

    public HomeMenuClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(int position) {
        // The position is shifted down by one before bannerData is indexed: a reported 1 reads
        // entry 0.
        position--;
        // The size check keeps the index below the list size, and a tap with no banner data is
        // ignored.
        if (fragment.bannerData != null && fragment.bannerData.size() > position) {
            JSONObject object = fragment.bannerData.get(position);
            if (object.getIntValue("type") == 0) {
                //打开H5
                AppHelper.openWebView(fragment.getContext(), object.getString("content"), object.getString("title"));
            } else if (object.getIntValue("type") == 1) {
                //导航模式
                if (!TextUtils.isEmpty(object.getString("content"))) {
                    String type = object.getString("content");
                    // The isEmpty check above keeps a null string out of this switch, which would
                    // otherwise throw.
                    switch (type) {
                        case "赚":
                            ActivityNavigator.start(fragment.getContext(), V2InviteFriendActivity.class);
                            break;
                        case "任务大奖":
                            ActivityNavigator.start(fragment.getContext(), UserRewardActivityV2.class);
                            break;
                        case "推广奖励":
                            ActivityNavigator.start(fragment.getContext(), PromotionRewardActivityV2.class);
                            break;
                        case "会员":
                            // Unlike the other cases, this one starts the activity through the
                            // fragment rather than ActivityNavigator.
                            fragment.startActivity(new Intent(fragment.getContext(), V2VipActivity.class));
                            break;
                        case "游戏":
                            // Switches fragment through an event instead of starting an
                            // activity: to tab 2, 更多赚钱, where the games are.
                            EventBus.getDefault().post(new EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 2));
                            break;
                    }
                }
            }
        }
    }
}
