/*
 * Maps six names to int compile-time constants that between them use each value from 2131492864
 * through 2131492869 once, listed by name rather than by value.
 */
package com.lorvitro.familybandpublic;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131492866;
    public static final int abc_config_activityShortDur = 2131492867;
    public static final int abc_max_action_buttons = 2131492864;
    public static final int cancel_button_image_alpha = 2131492868;
    public static final int snackbar_text_max_lines = 2131492865;
    public static final int status_bar_notification_info_maxnum = 2131492869;

    public R$integer() {
    }
}
