/*
 * Holds a date style and a time style for a formatter; it is built only through the three
 * companion factories, and the date-only and time-only ones store -1 for the style they leave out.
 */
package androidx.core.i18n

import kotlin.jvm.JvmStatic

class DateTimeFormatterJdkStyleOptions {
    // A value of -1 means the style is not specified.
    private val dateStyle : Int
    private val timeStyle : Int
    private constructor(dateStyle : Int, timeStyle : Int) {
        this.dateStyle = dateStyle
        this.timeStyle = timeStyle
    }
    companion object {
        @JvmStatic
        fun createDateInstance(style : Int) : DateTimeFormatterJdkStyleOptions = DateTimeFormatterJdkStyleOptions(dateStyle = style, timeStyle = -1)
        @JvmStatic
        fun createTimeInstance(style : Int) : DateTimeFormatterJdkStyleOptions = DateTimeFormatterJdkStyleOptions(dateStyle = -1, timeStyle = style)
        @JvmStatic
        fun createDateTimeInstance(dateStyle : Int, timeStyle : Int) : DateTimeFormatterJdkStyleOptions = DateTimeFormatterJdkStyleOptions(dateStyle = dateStyle, timeStyle = timeStyle)
    }
    @Suppress("unused") fun getDateStyle() : Int = dateStyle
    @Suppress("unused") fun getTimeStyle() : Int = timeStyle
}
