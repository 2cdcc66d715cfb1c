package com.evnetia.dontttwhite;

/**
 * Generated drawable IDs, numbered consecutively in the order listed.
 * evnetia_tab_unselected_pressed_ is its own entry with its own ID, apart from the _holo one.
 * Code must use the names, never the numbers, because the numbers are generated.
 */
public final class R$drawable {
    public R$drawable() {}

    public static final int ic_launcher = 2130837504;
    public static final int evnetia_banner_arrows = 2130837505;
    public static final int evnetia_banner_bg = 2130837506;
    public static final int evnetia_btn_cancel = 2130837507;
    public static final int evnetia_btn_cancel_click = 2130837508;
    public static final int evnetia_btn_free = 2130837509;
    public static final int evnetia_btn_free_click = 2130837510;
    public static final int evnetia_btn_get = 2130837511;
    public static final int evnetia_btn_get_click = 2130837512;
    public static final int evnetia_btn_more = 2130837513;
    public static final int evnetia_btn_more_click = 2130837514;
    public static final int evnetia_btn_x = 2130837515;
    public static final int evnetia_btn_yes = 2130837516;
    public static final int evnetia_btn_yes_click = 2130837517;
    public static final int evnetia_btns_cancel = 2130837518;
    public static final int evnetia_btns_free = 2130837519;
    public static final int evnetia_btns_get = 2130837520;
    public static final int evnetia_btns_more = 2130837521;
    public static final int evnetia_btns_yes = 2130837522;
    public static final int evnetia_dialog_bg = 2130837523;
    public static final int evnetia_dialog_frame = 2130837524;
    public static final int evnetia_dialog_free = 2130837525;
    public static final int evnetia_dialog_hot = 2130837526;
    public static final int evnetia_dialog_itembg = 2130837527;
    public static final int evnetia_dialog_new = 2130837528;
    public static final int evnetia_dialog_stars = 2130837529;
    public static final int evnetia_more_arrows = 2130837530;
    public static final int evnetia_more_free = 2130837531;
    public static final int evnetia_more_icon = 2130837532;
    public static final int evnetia_more_text = 2130837533;
    public static final int evnetia_more_title = 2130837534;
    public static final int evnetia_push_star = 2130837535;
    public static final int evnetia_tab_indicator = 2130837536;
    public static final int evnetia_tab_selected_focused_holo = 2130837537;
    public static final int evnetia_tab_selected_holo = 2130837538;
    public static final int evnetia_tab_selected_pressed_holo = 2130837539;
    public static final int evnetia_tab_unselected_focused_holo = 2130837540;
    public static final int evnetia_tab_unselected_holo = 2130837541;
    public static final int evnetia_tab_unselected_pressed_ = 2130837542;
    public static final int evnetia_tab_unselected_pressed_holo = 2130837543;
    public static final int evnetia_title_exit = 2130837544;
    public static final int evnetia_title_welcome = 2130837545;
}
