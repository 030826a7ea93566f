// Stand-in for Banner 1.4's click listener (com.youth.banner.listener.OnBannerClickListener; the library,
// com.youth.banner, is not served by any registry): OnBannerClick(position) is called when a banner page is tapped,
// with the page's position counted from 1 (the caller reads bannerData[position - 1]).
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
