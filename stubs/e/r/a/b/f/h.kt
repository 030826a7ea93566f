// Stand-in for the obfuscated name of SmartRefreshLayout 1.x api.RefreshLayout as Kotlin callers write it
// (e.r.a.b.f.h); it is the same type as e.r.a.b.f.h_2, which Java callers use.
package e.r.a.b.f

typealias h = h_2
