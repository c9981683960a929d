package com.daltedex.reminderflex.model

import java.util.Locale

/**
 * Text helpers of the history editor. Its dates go through formatDate and formatRelativeDate
 * (ReminderHelpers.kt).
 */
class FormatHelper {
    /**
     * Builds the language tag for speech recognition: "en" with "US" gives "en-US"; a language
     * that already names its country ("pt_BR" or "pt-BR") keeps it, written with "-". A null
     * language falls back to the device language.
     */
    fun normalizeLocaleTag(language: String?, country: String?): String {
        val tag = (language ?: Locale.getDefault().language).replace('_', '-')
        return if (tag.contains('-') || country.isNullOrBlank()) tag else "$tag-$country"
    }
}
