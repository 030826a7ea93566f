/*
 * Moves the home notice ticker on by one each time its stream emits, showing the next SystemNotice
 * message in the fragment's textSwitcher. The fragment's retryCount holds the index of the current
 * notice.
 */
package app.home.helper;

import app.entity.SystemNotice;

import com.zx.core.code.fragment.HomeFragment;

import io.reactivex.functions.Consumer;

public class NoticeTickConsumer implements Consumer {

    public final HomeFragment fragment;

    public NoticeTickConsumer(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (fragment.textSwitcher != null) {
            if (fragment.bannerList != null && fragment.bannerList.size() > 0) {
                //轮播下一条公告，到末尾后回到第一条
                if (fragment.retryCount < fragment.bannerList.size() - 1) {
                    fragment.retryCount++;
                } else {
                    fragment.retryCount = 0;
                }
                SystemNotice notice = fragment.bannerList.get(fragment.retryCount);
                fragment.textSwitcher.setText(notice.getMessage());
            } else {
                fragment.textSwitcher.setText("");
            }
        }
    }
}
