/*
 * Holds two integer view IDs for Android lookups like findViewById.
 */
package com.pelreno.touchinput.controller;

public abstract class R$id {
    public static final int edit_control_done = 2131427842;
    public static final int edit_control_reset = 2131427843;
}
