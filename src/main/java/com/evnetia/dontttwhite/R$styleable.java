package com.evnetia.dontttwhite;

public final class R$styleable {
    public R$styleable() {}

    /**
     * The single entry 0x7f010000 equals vpiTabPageIndicatorStyle (2130771968).
     */
    public static final int[] ViewPagerIndicator = { 0x7f010000 };
    /**
     * Index 0 reads that attribute from a TypedArray obtained with ViewPagerIndicator.
     */
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 0;
}
