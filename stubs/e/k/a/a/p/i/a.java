// Stand-in for SpinKit's Style enum under its obfuscated name (e.k.a.a.p.i.a; SpinKit, com.github.ybq.android.spinkit,
// is not served by any registry): the 15 loading animations, in the library's order.
package e.k.a.a.p.i;

public enum a {
    ROTATING_PLANE,
    DOUBLE_BOUNCE,
    WAVE,
    WANDERING_CUBES,
    PULSE,
    CHASING_DOTS,
    THREE_BOUNCE,
    CIRCLE,
    CUBE_GRID,
    FADING_CIRCLE,
    FOLDING_CUBE,
    ROTATING_CIRCLE,
    MULTIPLE_PULSE,
    PULSE_RING,
    MULTIPLE_PULSE_RING
}
