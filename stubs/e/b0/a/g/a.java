// Stand-in for Banner 1.4's click listener under its obfuscated name (e.b0.a.g.a; the library, com.youth.banner,
// is not served by any registry): a(position) is called when a banner page is tapped, with the page's position
// counted from 1 (OnBannerClickListener; the caller reads bannerData[position - 1]).
package e.b0.a.g;

public interface a {
    void a(int position);
}
