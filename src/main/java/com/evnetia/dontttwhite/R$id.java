package com.evnetia.dontttwhite;

/**
 * Generated view IDs used by layouts, consecutive in the order listed.
 */
public final class R$id {
    public R$id() {}

    public static final int iv_icon = 2131230720;
    public static final int tv_name = 2131230721;
    public static final int tv_explain = 2131230722;
    public static final int imageView = 2131230723;
    public static final int textView = 2131230724;
}
