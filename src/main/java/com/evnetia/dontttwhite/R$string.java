package com.evnetia.dontttwhite;

public final class R$string {
    public R$string() {}


    /**
     * This group starts at 2131099655. The share entries further down hold the lower IDs
     * 2131099648 to 2131099654.
     */
    public static final int gamehelper_sign_in_failed = 2131099655;
    public static final int gamehelper_app_misconfigured = 2131099656;
    public static final int gamehelper_license_failed = 2131099657;
    public static final int gamehelper_unknown_error = 2131099658;
    public static final int app_id = 2131099659;
    public static final int achievement_tap1 = 2131099660;
    public static final int achievement_tap2 = 2131099661;
    public static final int achievement_tap3 = 2131099662;
    public static final int achievement_tap4 = 2131099663;
    public static final int achievement_tap5 = 2131099664;
    public static final int leaderboard_classic_mode = 2131099665;
    public static final int leaderboard_arcade_mode = 2131099666;
    public static final int leaderboard_zen_mode = 2131099667;
    public static final int leaderboard_rush_mode = 2131099668;
    public static final int leaderboard_relay_mode = 2131099669;
    public static final int leaderboard_bomb_mode = 2131099670;
    public static final int hello = 2131099671;
    public static final int app_name = 2131099672;


    public static final int share_content = 2131099648;
    public static final int share_content_score = 2131099649;
    public static final int share_content_score_mode = 2131099650;

    /**
     * One constant split over two lines, value 2131099651.
     */
    public static final int share
    = 2131099651;
    public static final int share_content_level = 2131099652;
    public static final int share_content_level_mode = 2131099653;
    public static final int share_mcity = 2131099654;
}
