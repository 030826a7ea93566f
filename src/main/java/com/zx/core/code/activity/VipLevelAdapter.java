/*
 * Builds one page per entry of the activity's tierList, each showing the tier's name, the user's
 * status for it, duration, return rate, top discount, a perks list and a price button. Duration -1
 * shows as permanent, a discount of exactly 10.0 as no discount, and the return rate is formatted
 * as a Chinese-locale percent, so 0.05 shows 5%. Every price button gets a TierClickListener that
 * opens the payment sheet for its tier, while a level-0 tier is shown as free with its button
 * disabled.
 */
package com.zx.core.code.activity;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.R;

import app.entity.VipLevel;
import app.util.DateUtils;

import java.text.NumberFormat;
import java.util.Locale;

public class VipLevelAdapter extends PagerAdapter {
    /**
     * Supplies both the tier list and the Context used for inflating and for resources.
     */
    public final VipCenterActivity activity;

    public VipLevelAdapter(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateItem returns the page view itself as the key, so the key can be cast back and
        // removed.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // Read live from the activity, so the list must be filled before the pager asks.
        return this.activity.tierList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Index 0 always gets the trial-membership title regardless of that tier's getName.
        return position == 0 ? "体验会员" : this.activity.tierList.get(position).getName();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the exact view instantiated for that page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView;
        TextView start_time_tv;
        TextView original_price_tv;
        TextView refer_prices_tv;
        VipLevel tier = this.activity.tierList.get(position);

        // Inflated with no parent so it is attached once, by the addView at the end.
        itemView = LayoutInflater.from(this.activity).inflate(R.layout.layout_vip, null, false);
        TextView vip_name_tv = itemView.findViewById(2131297346);
        vip_name_tv.setText(tier.getName());

        start_time_tv = itemView.findViewById(2131296815);
        // Expiry shows only on the page matching the user's level, e.g. a level-2 user sees a date
        // on the level-2 page; a level-0 tier otherwise reads no expiry, and every other tier
        // reads not opened.
        if (App.userInfo.getVipLevel() == tier.getLevel()) {
            if (App.userInfo.getVipLevel() == 0) {
                start_time_tv.setText("到期时间：无");
            } else {
                // Two-digit year here, unlike the four-digit year in the VipCenterActivity header.
                start_time_tv.setText(new StringBuilder("到期时间："
                ).append(DateUtils.format(App.userInfo.getVipEndTime().getTime(),
                        "yy年MM月dd日")).toString());
            }
        } else if (tier.getLevel() == 0) {
            start_time_tv.setText("到期时间：无");
        } else {
            start_time_tv.setText("未开通");
        }

        ((TextView)itemView.findViewById(R.id.effective_vip_tv)).setText(tier.getTime() == -1 ? "永久"
                : tier.getTime() + "天");

        ((TextView)itemView.findViewById(R.id.return_rate_tv)).setText(NumberFormat
                .getPercentInstance(Locale.CHINA).format(tier.getServerCost()));

        ((TextView)itemView.findViewById(2131297969)).setText(tier.getTopDiscount() == 10.0f ? "无折扣"
                : tier.getTopDiscount() + "折");

        TextView vip_choice_information_first_row_title_tv = itemView.findViewById(2131297382);
        TextView vip_choice_information_second_row_title_tv = itemView.findViewById(2131297384);
        TextView vip_choice_information_third_row_title_tv = itemView.findViewById(2131297386);
        TextView vip_choice_information_fourth_row_title_tv = itemView.findViewById(2131297388);
        TextView vip_choice_information_fifth_row_title_tv = itemView.findViewById(2131297390);
        TextView vip_choice_information_sixth_row_title_tv = itemView.findViewById(2131297392);
        View vip_choice_information_first_row_rl = itemView.findViewById(2131297381);
        View vip_choice_information_second_row_rl = itemView.findViewById(2131297383);
        View vip_choice_information_third_row_rl = itemView.findViewById(2131297387);
        View vip_choice_information_fourth_row_rl = itemView.findViewById(2131297389);
        View vip_choice_information_fifth_row_rl = itemView.findViewById(2131297391);

        // The perks list depends on the level: 1, 2, 3 and 100 each set their own row texts and
        // visibility, and any other level, 0 included, leaves the rows as the layout defines them.
        final int level = tier.getLevel();
        if (level != 1) {
            if (level != 2) {
                if (level != 3) {
                    // Level 100 shows rows one, three and four and hides rows two and five.
                    if (level == 100) {
                        vip_choice_information_first_row_rl.setVisibility(View.VISIBLE);
                        vip_choice_information_second_row_rl.setVisibility(View.GONE);
                        vip_choice_information_third_row_title_tv.setVisibility(View.VISIBLE);
                        vip_choice_information_third_row_rl.setVisibility(View.VISIBLE);
                        vip_choice_information_fourth_row_rl.setVisibility(View.VISIBLE);
                        vip_choice_information_fifth_row_rl.setVisibility(View.GONE);
                        vip_choice_information_first_row_title_tv.setText("3、赠送6小时置顶（限3天内使用）");
                        vip_choice_information_third_row_title_tv.setText("4、不限制发布个数");
                        vip_choice_information_fourth_row_title_tv.setText("5、发布悬赏，优先审核");
                        vip_choice_information_fifth_row_title_tv.setText("备注：体验会员每人限购一次");
                        vip_choice_information_fifth_row_title_tv.setTextColor(activity.getResources().getColor(R.color.gold));
                    }
                } else {
                    // Level 3 is the only branch that shows row five and fills the sixth title.
                    vip_choice_information_first_row_rl.setVisibility(View.VISIBLE);
                    vip_choice_information_second_row_rl.setVisibility(View.GONE);
                    vip_choice_information_third_row_title_tv.setVisibility(View.VISIBLE);
                    vip_choice_information_third_row_rl.setVisibility(View.VISIBLE);
                    vip_choice_information_fourth_row_rl.setVisibility(View.VISIBLE);
                    vip_choice_information_fifth_row_rl.setVisibility(View.VISIBLE);
                    vip_choice_information_first_row_title_tv.setText("3、赠送40小时置顶（限3个月内使用）");
                    vip_choice_information_third_row_title_tv.setText("4、不限制发布个数");
                    vip_choice_information_fourth_row_title_tv.setText("5、发布悬赏，优先审核");
                    vip_choice_information_fifth_row_title_tv.setText("6、额外赠送2个月vip（总共14个月）");
                    vip_choice_information_sixth_row_title_tv.setText("7、不限制设备登录");
                }
            } else {
                // Level 2 shows the first title and rows three and four, hiding rows two and five.
                vip_choice_information_first_row_title_tv.setVisibility(View.VISIBLE);
                vip_choice_information_second_row_rl.setVisibility(View.GONE);
                vip_choice_information_third_row_title_tv.setVisibility(View.VISIBLE);
                vip_choice_information_third_row_rl.setVisibility(View.VISIBLE);
                vip_choice_information_fourth_row_rl.setVisibility(View.VISIBLE);
                vip_choice_information_fifth_row_rl.setVisibility(View.GONE);
                vip_choice_information_first_row_title_tv.setText("3、赠送10小时置顶（限2个月内使用）");
                vip_choice_information_third_row_title_tv.setText("4、不限制发布个数");
                vip_choice_information_fourth_row_title_tv.setText("5、发布悬赏，优先审核");
                vip_choice_information_fifth_row_title_tv.setText("6、额外赠送10天vip");

            }
        } else {
            // Level 1 shows only rows one and three, hiding two, four and five.
            vip_choice_information_first_row_rl.setVisibility(View.VISIBLE);
            vip_choice_information_second_row_rl.setVisibility(View.GONE);
            vip_choice_information_third_row_title_tv.setVisibility(View.VISIBLE);
            vip_choice_information_third_row_rl.setVisibility(View.VISIBLE);
            vip_choice_information_fourth_row_rl.setVisibility(View.GONE);
            vip_choice_information_fifth_row_rl.setVisibility(View.GONE);
            vip_choice_information_first_row_title_tv.setText("3、赠送4小时置顶（限1个月内使用）");
            vip_choice_information_third_row_title_tv.setText("4、不限制发布个数");
            vip_choice_information_fourth_row_title_tv.setText("5、发布悬赏，优先审核");
        }

        TextView vip_original_price_tv = itemView.findViewById(2131297415);
        original_price_tv = vip_original_price_tv;
        // OR-ing keeps the paint's existing flags while adding the strike-through.
        vip_original_price_tv.getPaint().setFlags(vip_original_price_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        original_price_tv.setText("原价" + tier.getOldValue() + "元");

        TextView vip_recharge_tv = itemView.findViewById(2131297350);
        refer_prices_tv = vip_recharge_tv;
        // e.g. a new value of 30 gives 限时优惠30元.
        refer_prices_tv.setText(new StringBuilder("限时优惠").append(tier.getNewValue()).append("元").toString());
        // Attached on every page; for a level-0 tier the button is disabled just below, so taps do
        // not reach the listener.
        refer_prices_tv.setOnClickListener(new TierClickListener(this, tier));

        if (tier.getLevel() == 0) {
            // INVISIBLE rather than GONE keeps the struck price's space, so the row does not
            // shift.
            original_price_tv.setVisibility(View.INVISIBLE);
            refer_prices_tv.setEnabled(false);
            refer_prices_tv.setText("免费");
            refer_prices_tv.setTextColor(0xFFCFCFCF);
        }

        // The pager expects instantiateItem to attach its own view to the container.
        container.addView(itemView);
        return itemView;
    }
}
