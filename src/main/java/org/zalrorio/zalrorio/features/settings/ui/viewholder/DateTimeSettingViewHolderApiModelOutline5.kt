/*
 * Declares an empty abstract class, which cannot be instantiated directly.
 */
package org.zalrorio.zalrorio.features.settings.ui.viewholder

abstract class DateTimeSettingViewHolderApiModelOutline5
