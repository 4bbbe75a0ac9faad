/*
 * Maps drawable resource names to the integer IDs that Android resource lookups take; the abstract
 * class holds only static constants, so nothing is instantiated.
 */
package com.pelreno.touchinput.controller;

public abstract class R$drawable {
    public static final int lem_button_close_screen = 2131231412;
    public static final int lem_button_coin = 2131231413;
    public static final int lem_button_keyboard = 2131231414;
    public static final int lem_button_menu = 2131231415;
    public static final int lem_button_mic = 2131231416;
    /**
     * The values skip numbers in places, so callers must use each name rather than stepping from a
     * neighbouring ID.
     */
    public static final int lem_button_select = 2131231418;
    public static final int lem_button_start = 2131231419;
    public static final int lem_direction_alt_foreground = 2131231420;
    public static final int lem_psx_circle = 2131231424;
    public static final int lem_psx_cross = 2131231425;
    public static final int lem_psx_square = 2131231426;
    public static final int lem_psx_triangle = 2131231427;
}
