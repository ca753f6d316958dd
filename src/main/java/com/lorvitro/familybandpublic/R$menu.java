/*
 * Maps nine names to int compile-time constants whose values run from 2131755008 to 2131755016,
 * one apart and in the same order as the names.
 */
package com.lorvitro.familybandpublic;

public final class R$menu {
    public static final int menu_add_new_associated_account = 2131755008;
    public static final int menu_associated_account_list = 2131755009;
    public static final int menu_base = 2131755010;
    public static final int menu_delete_associated_acoount = 2131755011;
    public static final int menu_login = 2131755012;
    public static final int menu_login_associated_account = 2131755013;
    public static final int menu_login_check_telphone = 2131755014;
    public static final int menu_main = 2131755015;
    public static final int menu_sure_associated_account = 2131755016;

    /**
     * Empty constructor; instances hold no state.
     */
    public R$menu() {
    }
}
