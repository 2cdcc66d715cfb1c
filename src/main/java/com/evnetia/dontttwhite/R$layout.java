package com.evnetia.dontttwhite;

/**
 * Generated layout IDs.
 */
public final class R$layout {
    public R$layout() {}

    public static final int evnetia_notification = 2130903040;
    public static final int evnetia_push_notify = 2130903041;
}
