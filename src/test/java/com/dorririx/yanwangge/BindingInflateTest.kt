/*
 * Lists the generated binding sources on disk and loads each class by name. It reflectively calls
 * each class's static inflate(LayoutInflater, ViewGroup, boolean) with a themed inflater and no
 * parent. Every class that throws adds one line to a single assertion.
 */
package com.dorririx.yanwangge

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Every binding class inflates its layout: each id it looks up is there, with the view type it casts to.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // Wrapping the application context in AppTheme gives the layouts the theme attributes they
        // resolve.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The path is relative to the test's working directory. If the directory is missing,
        // list() returns null and the !! fails the test.
        val names = File("src/main/java/com/dorririx/yanwangge/databinding").list()!!.map { it.removeSuffix(".java") }.sorted()
        val failures = names.mapNotNull { name ->
            runCatching {
                val binding = Class.forName("com.dorririx.yanwangge.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, null, false) as ViewBinding
                checkNotNull(binding.root)
            }.exceptionOrNull()?.let { "$name: ${(it.cause ?: it)}" }
        }
        // Comparing against an empty string puts every failure into the assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}
