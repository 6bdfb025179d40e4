package androidx.core.i18n

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.i18n.messageformat_icu.simple.MessageFormat as MessageFormatSimple
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * A utility class for formatting messages with named arguments.
 */
@Suppress("unused")
class MessageFormat private constructor() {
    companion object {
        /**
         * Formats a message using ICU MessageFormat standard, accepting named arguments
         * via the key-value pairs of the named arguments map.
         *
         * @param context the application's context.
         * @param locale the locale to use for formatting.
         * @param msg the message to format.
         * @param namedArguments the named arguments to use.
         * @return the formatted message as a string.
         */
        @JvmStatic
        fun format(context: Context, locale: Locale = Locale.getDefault(), msg: String, namedArguments: Map<String, Any?>): String {
            // A new buffer is made on each call, so separate calls share no output state. The
            // formatter writes into the buffer, and its contents become the returned string.
            return StringBuffer().let { sb ->
                MessageFormatSimple(context, msg, locale).format(namedArguments, sb, null).toString()
            }
        }
        /**
         * Formats a message using ICU MessageFormat standard, accepting named arguments
         * via the key-value pairs of the named arguments map.
         *
         * @param context the application's context.
         * @param id the resource id of the string to use.
         * @param namedArguments the named arguments to use.
         * @return the formatted message as a string.
         */
        @JvmStatic
        fun format(context: Context, @StringRes id: Int, namedArguments: Map<String, Any?>): String {
            // The pattern is looked up through the context's resources, but formatting always uses
            // Locale.getDefault(). An unknown id makes getString throw
            // Resources.NotFoundException.
            return format(context, Locale.getDefault(), context.resources.getString(id), namedArguments)
        }
        /**
         * Formats a message using ICU MessageFormat standard, accepting named arguments
         * via the key-value pairs of the named arguments map.
         *
         * @param context the application's context.
         * @param msg the message to format.
         * @param namedArguments the named arguments to use.
         * @return the formatted message as a string.
         */
        @JvmStatic
        fun format(context: Context, msg: String, namedArguments: Map<String, Any?>): String {
            return format(context, Locale.getDefault(), msg, namedArguments)
        }
    }
}
