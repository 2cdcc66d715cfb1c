package com.evnetia.dontttwhite;

/**
 * Generated color IDs, numbered consecutively in the order listed, in dark and light pairs.
 */
public final class R$color {
    public R$color() {}

    public static final int vpi__background_holo_dark = 2131034112;
    public static final int vpi__background_holo_light = 2131034113;
    public static final int vpi__bright_foreground_holo_dark = 2131034114;
    public static final int vpi__bright_foreground_holo_light = 2131034115;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131034116;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131034117;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131034118;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131034119;
}
