/*
 * Formats epoch-millisecond timestamps and Date values as strings, using either predefined
 * patterns or a pattern the caller passes in, and splits a duration in seconds into day, hour,
 * minute and second parts. Each TimeFormat entry builds one SimpleDateFormat when the enum loads.
 * DEFAULT_DATETIME_FORMATTER reuses the LONG_DATETIME_PATTERN_LINE instance, so calls that go
 * through it share that formatter.
 */
package com.peldevo.core.utils

import android.annotation.SuppressLint

import java.text.SimpleDateFormat
import java.util.Date

object TimeUtils {
    @JvmField
    val DEFAULT_DATETIME_FORMATTER: SimpleDateFormat = TimeFormat.LONG_DATETIME_PATTERN_LINE.formatter

    /**
     * Takes a duration in seconds and does not wrap hours at 24, so 90061 gives 25时01分01秒 (90061 /
     * 3600 = 25, then 61 seconds left over).
     */
    fun formatHourMinuteSecond(time: Long): String {
        val hours = time / 3600
        val minutes = time % 3600 / 60
        val seconds = time % 60
        return String.format("%02d时%02d分%02d秒", hours, minutes, seconds)
    }

    fun formatDefaultDateTimeMillis(time: Long): String {
        return formatDefaultDateTime(Date(time))
    }

    fun formatTimeMillis(time: Long, format: TimeFormat): String {
        return formatDateTime(Date(time), format)
    }

    /**
     * Builds a new SimpleDateFormat from the raw pattern on every call, whereas the enum entries
     * are built once and reused.
     */
    fun formatWithPattern(time: Long, format: String?): String {
        return SimpleDateFormat(format).format(Date(time))
    }

    fun formatDefaultDateTime(time: Date): String {
        return DEFAULT_DATETIME_FORMATTER.format(time)
    }

    fun formatDateTime(time: Date, format: TimeFormat): String {
        return format.formatter.format(time)
    }

    /**
     * These four methods split one duration in seconds into display parts. For 90061: days 01,
     * hours 01 (90061 % 86400 = 3661, then 3661 / 3600 = 1), minutes 01 and seconds 01.
     */
    fun formatDays(time: Long): String {
        return String.format("%02d", time / 86400)
    }

    fun formatHours(time: Long): String {
        return String.format("%02d", time % 86400 / 3600)
    }

    fun formatMinutes(time: Long): String {
        return String.format("%02d", time % 3600 / 60)
    }

    fun formatSeconds(time: Long): String {
        return String.format("%02d", time % 60)
    }

    /**
     * Current time in the default yyyy-MM-dd HH:mm:ss pattern.
     */
    fun formatNow(): String {
        return DEFAULT_DATETIME_FORMATTER.format(Date())
    }

    enum class TimeFormat @SuppressLint("SimpleDateFormat") constructor(pattern: String?) {
        SHORT_DATE_PATTERN_LINE("yyyy-MM-dd"),
        SHORT_DATE_PATTERN_SLASH("yyyy/MM/dd"),
        SHORT_DATE_PATTERN_DOUBLE_SLASH("yyyy\\MM\\dd"),
        SHORT_DATE_PATTERN_NONE("yyyyMMdd"),
        SHORT_TIME_PATTERN_LINE("HH:mm:ss"),
        SHORT_TIME_PATTERN_WITH_MILSEC_LINE("HH:mm:ss.SSS"),
        SHORT_TIME_PATTERN_NONE("HHmmss"),
        SHORT_TIME_PATTERN_WITH_MILSEC_NONE("HHmmssSSS"),
        SHORT_DATETIME_PATTERN_LINE("yyyy-MM-dd HH:mm"),
        SHORT_DATETIME_PATTERN_SLASH("yyyy/MM/dd HH:mm"),
        SHORT_DATETIME_PATTERN_DOUBLE_SLASH("yyyy\\MM\\dd HH:mm"),
        SHORT_DATETIME_PATTERN_NONE("yyyyMMddHHmm"),
        LONG_DATETIME_PATTERN_LINE("yyyy-MM-dd HH:mm:ss"),
        LONG_DATETIME_PATTERN_SLASH("yyyy/MM/dd HH:mm:ss"),
        LONG_DATETIME_PATTERN_DOUBLE_SLASH("yyyy\\MM\\dd HH:mm:ss"),
        LONG_DATETIME_PATTERN_NONE("yyyyMMddHHmmss"),
        LONG_DATETIME_PATTERN_WITH_MILSEC_LINE("yyyy-MM-dd HH:mm:ss.SSS"),
        LONG_DATETIME_PATTERN_WITH_MILSEC_SLASH("yyyy/MM/dd HH:mm:ss.SSS"),
        LONG_DATETIME_PATTERN_WITH_MILSEC_DOUBLE_SLASH("yyyy\\MM\\dd HH:mm:ss.SSS"),
        LONG_DATETIME_PATTERN_WITH_MILSEC_NONE("yyyyMMddHHmmssSSS"),
        CUSTOMIZE_DATETIME_PATTERN_LINE("MM-dd HH:mm:ss");

        /**
         * Created once per entry in init from the constructor pattern, so every formatting call
         * through that entry reuses the same instance.
         */
        @Transient
        val formatter: SimpleDateFormat

        init {
            formatter = SimpleDateFormat(pattern)
        }
    }
}
