package com.evnetia.dontttwhite;

/**
 * Generated style IDs.
 */
public final class R$style {
    public R$style() {}

    public static final int Theme_Dialog_NoTitle = 2131165184;
    public static final int dialog_splash = 2131165185;
    public static final int dialog_banner = 2131165186;
    public static final int ThemeDialogCustom = 2131165187;
}
