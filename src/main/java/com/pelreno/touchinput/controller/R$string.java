/*
 * Holds four string resource IDs as integer constants, which Android calls such as getString
 * resolve to text.
 */
package com.pelreno.touchinput.controller;

public abstract class R$string {
    public static final int pref_key_virtual_pad_margin_x = 2132084824;
    public static final int pref_key_virtual_pad_margin_y = 2132084825;
    public static final int pref_key_virtual_pad_rotation = 2132084826;
    public static final int pref_key_virtual_pad_scale = 2132084827;
}
