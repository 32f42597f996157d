/*
 * Renders any value as indented, readable text: formatValue and format enter through formatAny,
 * which picks a formatter by type, and collections, maps and reflected objects pass each element
 * back through formatAny via appendIterator and appendIndentedLines, so each nesting level adds
 * one indent. Strings that look like JSON or XML are parsed and pretty-printed, and fall back to
 * their raw text on failure. The three Builder limits are checked by exceedsLimit, where -1 means
 * no limit; they condense large containers onto fewer lines and cap the total output lines. The
 * visited list works as a stack of the containers being expanded and guards against cycles for the
 * length of one formatValue call.
 */
package com.peldevo.core.utils

import android.util.Log
import java.io.StringReader
import java.io.StringWriter
import java.lang.reflect.Modifier
import javax.xml.transform.OutputKeys
import javax.xml.transform.Transformer
import javax.xml.transform.TransformerException
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource
import org.json.JSONArray
import org.json.JSONObject

/**
 * The formatter utils.
 */
class FormatterUtils(private val builder: Builder) {
    /**
     * The indent used for nested lines
     */
    private val indent = "    "

    /**
     * Identity stack of the containers and objects currently being expanded; as instance state,
     * calls on one instance must not overlap, including calls through the shared defaultInstance.
     */
    private val visited = mutableListOf<Any>()

    /**
     * Format the object
     */
    fun formatValue(any: Any?): String {
        val formatAny = formatAny(any)
        // The visited list is shared state that lives for one call, so it is cleared before the
        // next formatValue.
        visited.clear()
        val lines = formatAny.lines()
        return if (exceedsLimit(builder.maxLines, lines.size)) {
            buildString {
                lines.forEachIndexed { index, s ->
                    if (index < builder.maxLines - 1) {
                        append(s)
                        append("\n")
                    } else {
                        append(s.trimIndent())
                    }
                }
            }
        } else {
            formatAny.toString()
        }
    }

    /**
     * Format the arguments and append them to the message
     */
    fun format(message: String, vararg args: Any?): String {
        // Each argument goes through formatValue separately, so cycle tracking starts fresh for
        // every argument.
        val formatted = Array(args.size) { formatValue(args[it]) }
        // Entries from formatValue are never null, so this is true whenever at least one argument is
        // passed.
        return if (formatted.filterNotNull().isNotEmpty()) {
            // The message is itself a format string, so a literal % must be written %%; the added
            // %s takes the value left after the message's own specifiers, e.g. message "user" with
            // one argument gives "user " followed by the formatted value.
            String.format("$message %s", *formatted)
        } else {
            message
        }
    }

    private fun formatAny(any: Any?): StringBuilder {
        // Order matters: collections, maps and arrays are matched before String, strings go to the
        // JSON/XML check in formatString, boxed primitives use toString, and null yields an empty
        // builder rather than "null".
        return when {
            any == null -> StringBuilder()
            any is Collection<*> -> formatGuarded(any) { formatCollection(any) }
            any is Map<*, *> -> formatGuarded(any) { formatMap(any) }
            // Arrays are copied into a list so they share the collection layout and the listLimit
            // check.
            any is Array<*> -> formatGuarded(any) { formatCollection(listOf(*any)) }
            any is String -> formatString(any)
            any is Throwable -> formatThrowable(any)
            any is Int
                    || any is Boolean
                    || any is Short
                    || any is Char
                    || any is Byte
                    || any is Long
                    || any is Float
                    || any is Double -> StringBuilder(any.toString())
            else -> formatGuarded(any) { formatObject(any) }
        }
    }

    /**
     * Containers and objects are recorded while their contents are formatted. A repeat inside
     * those contents prints a marker with the class name instead of recursing forever.
     */
    private fun formatGuarded(any: Any, invoke: () -> StringBuilder): StringBuilder {
        // Comparison is by identity, so equal but distinct objects are expanded normally; because
        // entries are popped after formatting, only a repeat of an ancestor is marked, while the
        // same object appearing twice side by side is printed twice.
        return if (visited.any { it === any }) {
            val clsName = any::class.java.simpleName
            StringBuilder("{(circle ref):$clsName}")
        } else {
            visited.add(any)
            // Popping the last entry works because nested calls push and pop in stack order,
            // leaving this call's entry on top.
            invoke().also { visited.removeAt(visited.lastIndex) }
        }
    }

    private fun formatCollection(collection: Collection<*>): StringBuilder {
        val stringBuilder = StringBuilder("[")
        // Above listLimit the elements are written flat, without a line break or leading indent
        // before each element.
        val limited = exceedsLimit(builder.listLimit, collection.size)
        appendIterator(stringBuilder, collection.iterator(), limited)
        return stringBuilder.append("]")
    }

    private fun formatJsonArray(data: String): StringBuilder {
        val stringBuilder = StringBuilder("[")
        try {
            val jsonArray = JSONArray(data)
            val length = jsonArray.length()
            val condensed = exceedsLimit(builder.listLimit, length)
            for (i in 0 until length) {
                val subString = StringBuilder()
                if (!condensed) stringBuilder.append("\n")
                // optString returns nested arrays and objects as JSON text, which formatString
                // expands again, so nested JSON is indented recursively.
                val optString = jsonArray.optString(i)
                subString.append(formatString(optString))
                if (i != length - 1) {
                    subString.append(",")
                }
                appendIndentedLines(stringBuilder, subString, condensed)
            }
            if (!condensed) stringBuilder.append("\n")
        } catch (e: Exception) {
            return StringBuilder(data)
        }
        return stringBuilder.append("]")
    }

    private fun formatJsonObject(data: String): StringBuilder {
        val stringBuilder = StringBuilder("{")
        try {
            val jsonObject = JSONObject(data)
            val length = jsonObject.length()
            val keys = jsonObject.keys()

            val condensed = exceedsLimit(builder.mapLimit, length)
            while (keys.hasNext()) {
                if (!condensed) stringBuilder.append("\n")
                val subString = StringBuilder()
                val next = keys.next()
                subString.append(formatString(next))
                subString.append(":")
                // Unlike array elements, values are appended as raw optString text without further
                // formatting; only keys pass through formatString.
                subString.append(jsonObject.optString(next))
                if (keys.hasNext()) {
                    subString.append(", ")
                }
                appendIndentedLines(stringBuilder, subString, condensed)
            }
            if (!condensed) stringBuilder.append("\n")
        } catch (e: Exception) {
            return StringBuilder(data)
        }
        return stringBuilder.append("}")
    }

    private fun formatString(data: String): StringBuilder {
        return when {
            // Only the first and last characters are checked here; the parsers decide whether the
            // text really is JSON or XML.
            data.startsWith("{") && data.endsWith("}") -> formatJsonObject(data)
            data.startsWith("[") && data.endsWith("]") -> formatJsonArray(data)
            data.startsWith("<") && data.endsWith(">") -> formatXml(data)
            else -> StringBuilder(data)
        }
    }

    private fun formatXml(data: String): StringBuilder {
        return try {
            val xmlInput = StreamSource(StringReader(data))
            val xmlOutput = StreamResult(StringWriter())
            val transformer: Transformer = TransformerFactory.newInstance().newTransformer()
            transformer.setOutputProperty(OutputKeys.INDENT, "yes")
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
            transformer.transform(xmlInput, xmlOutput)
            val replaceFirst =
                xmlOutput.writer.toString().replaceFirst(Regex(">"), ">\n")
            val lines = replaceFirst.lines()
            // The line count is checked against mapLimit; when exceeded, every line is stripped of
            // indentation and the lines are concatenated without separators into one line.
            val result = exceedsLimit(builder.mapLimit, lines.size)
            if (!result) {
                return StringBuilder(replaceFirst)
            }
            val sb = StringBuilder()
            lines.forEach { sb.append(it.trimIndent()) }
            sb
        } catch (e: TransformerException) {
            StringBuilder(data)
        }
    }

    private fun formatMap(map: Map<*, *>): StringBuilder {
        val stringBuilder = StringBuilder("{")
        val limited = exceedsLimit(builder.mapLimit, map.size)
        appendIterator(
            container = stringBuilder, iterator = map.entries.iterator(), isFlat = limited
        )
        return stringBuilder.append("}")
    }

    private fun formatObject(any: Any): StringBuilder {
        val cls = any::class.java
        // Anonymous and local classes have no canonical name, so the binary name is used for the
        // prefix check.
        val canonicalName = cls.canonicalName ?: cls.name
        // Platform and Kotlin library types print with toString instead of being reflected into.
        if (canonicalName.startsWith("android") ||
            canonicalName.startsWith("java") ||
            canonicalName.startsWith("javax") ||
            canonicalName.startsWith("kotlin")
        ) return StringBuilder(any.toString())
        val clsName = cls.simpleName
        val stringBuilder = StringBuilder("[$clsName]{")
        val map = mutableMapOf<String, Any>()
        // The map keeps insertion order, so subclass fields come first; a superclass field with
        // the same name overwrites the value but keeps the earlier position.
        collectFields(any, cls, map)
        val limited = exceedsLimit(builder.mapLimit, map.size)
        appendIterator(stringBuilder, map.entries.iterator(), limited)
        return stringBuilder.append("}")
    }

    private fun formatThrowable(any: Throwable): StringBuilder {
        return StringBuilder(Log.getStackTraceString(any))
    }

    private fun appendIterator(
        container: StringBuilder, iterator: Iterator<*>, isFlat: Boolean
    ) {
        while (iterator.hasNext()) {
            if (!isFlat) container.append("\n")
            val subString = StringBuilder()
            // Map entries print as key:value with both sides formatted recursively; any other
            // element is formatted whole.
            when (val next = iterator.next()) {
                is Map.Entry<*, *> -> {
                    subString.append(formatAny(next.key))
                    subString.append(":")
                    subString.append(formatAny(next.value))
                }
                else -> {
                    subString.append(formatAny(next))
                }
            }
            // The separator goes only between items, so the last item has no trailing comma.
            if (iterator.hasNext()) {
                subString.append(", ")
            }
            appendIndentedLines(container, subString, isFlat)
        }
        // In expanded mode the closing bracket goes on its own line after the last item.
        if (!isFlat) container.append("\n")
    }

    private fun collectFields(obj: Any, cls: Class<*>, container: MutableMap<String, Any>) {
        val canonicalName = cls.canonicalName ?: cls.name
        if (canonicalName.startsWith("android") ||
            canonicalName.startsWith("java") ||
            canonicalName.startsWith("javax") ||
            canonicalName.startsWith("kotlin")
        ) return
        cls.declaredFields.forEach { field -> // 忽略 native 修饰的字段
            if (Modifier.isNative(field.modifiers)) {
                return@forEach
            }
            // Private fields are made readable; static fields are collected too, since only the
            // native modifier is filtered.
            if (!field.isAccessible) field.isAccessible = true
            // Fields holding null are left out of the output.
            field.get(obj)?.let { container[field.name] = it }
        }
        // Climbs the class hierarchy until a class whose name has a platform prefix, such as
        // java.lang.Object, ends the recursion.
        collectFields(obj, cls.superclass, container)
    }

    /**
     * Copies a formatted child into its container one indent level further right: the first line
     * is indented only when not flat, every later non-empty line is always indented, and line
     * breaks between lines are kept; e.g. "{\n    a:1\n}" non-flat becomes "    {\n        a:1\n
     * }".
     */
    private fun appendIndentedLines(container: StringBuilder, subString: StringBuilder, flat: Boolean) {
        val lines = subString.lines()
        lines.forEachIndexed { index, s ->
            if (index == 0) {
                if (!flat) {
                    container.append(indent)
                }
                container.append(s)
                if (lines.size > 1) container.append("\n")
            } else {
                // Blank lines inside a child are dropped rather than written as indented empty
                // lines.
                if (s.isNotEmpty()) {
                    container.append(indent)
                    val suffix = if (index == lines.size - 1) "" else "\n"
                    container.append(s + suffix)
                }
            }
        }
    }

    /**
     * A negative max disables the limit; e.g. max 3 with length 4 is over, while max -1 never is.
     */
    private fun exceedsLimit(max: Int, length: Int) = max >= 0 && length > max

    /**
     * The builder for FormatterUtils.
     */
    class Builder {
        /**
         * All limits start at -1, so a default instance expands everything and never truncates;
         * with build and the limits internal, they can be set only from inside this module.
         */
        internal var maxLines = -1
        internal var listLimit = -1
        internal var mapLimit = -1
        internal fun build(): FormatterUtils {
            return FormatterUtils(builder = this)
        }
    }

    companion object {
        @JvmField
        val defaultInstance = lazy { Builder().build() }

        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }
    }
}
