package com.evnetia.dontttwhite;

/**
 * Generated attribute IDs. Code must refer to them by name, never by number.
 */
public final class R$attr {
    public R$attr() {}

    public static final int vpiTabPageIndicatorStyle = 2130771968;
    public static final int centered = 2130771969;
    public static final int selectedColor = 2130771970;
    public static final int strokeWidth = 2130771971;
    public static final int unselectedColor = 2130771972;
}
