package com.evnetia.dontttwhite;

public final class R$raw {
    public R$raw() {}

    /**
     * Generated raw sound IDs, numbered in name sort order, so sound_11 to sound_17 come before
     * sound_2. Code must not compute IDs from the digits in a name.
     */
    public static final int sound_1 = 2130968576;
    public static final int sound_11 = 2130968577;
    public static final int sound_12 = 2130968578;
    public static final int sound_13 = 2130968579;
    public static final int sound_14 = 2130968580;
    public static final int sound_15 = 2130968581;
    public static final int sound_16 = 2130968582;
    public static final int sound_17 = 2130968583;
    public static final int sound_2 = 2130968584;
    public static final int sound_21 = 2130968585;
    public static final int sound_22 = 2130968586;
    public static final int sound_23 = 2130968587;
    public static final int sound_24 = 2130968588;
    public static final int sound_25 = 2130968589;
    public static final int sound_26 = 2130968590;
    public static final int sound_27 = 2130968591;
    public static final int sound_3 = 2130968592;
    public static final int sound_4 = 2130968593;
    public static final int sound_5 = 2130968594;
    public static final int sound_6 = 2130968595;
    public static final int sound_7 = 2130968596;
    public static final int sound_button_clicked = 2130968597;
    public static final int sound_fireworks_01 = 2130968598;
    public static final int sound_fireworks_02 = 2130968599;
    public static final int sound_gameover = 2130968600;
    public static final int sound_new_record = 2130968601;
    public static final int sound_time_over = 2130968602;
    public static final int sound_warning = 2130968603;
}
