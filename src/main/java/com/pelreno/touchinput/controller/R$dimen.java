/*
 * Holds one Android dimension resource ID as a compile-time integer constant.
 */
package com.pelreno.touchinput.controller;

public abstract class R$dimen {
    public static final int touch_control_stroke_size = 2131166395;
}
