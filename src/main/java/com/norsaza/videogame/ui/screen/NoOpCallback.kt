/*
 * Zero-argument callback that does nothing; being private, it is visible only within this file.
 */
package com.norsaza.videogame.ui.screen

private object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
