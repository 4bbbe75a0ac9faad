/*
 * Declares an empty abstract class, which cannot be instantiated directly.
 */
package com.pelreno.lemuroid.app.tv.shared

abstract class TVHelperApiModelOutline0
