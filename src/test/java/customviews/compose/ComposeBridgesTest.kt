/*
 * Runs two composables that a Java-style caller reaches, inside a plain ComponentActivity with the
 * real Compose runtime. It then reads their output in two ways. The NumberPicker is found by
 * walking the view tree. Text is read from the Compose root's merged semantics nodes.
 */
package customviews.compose

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** The compiled-Java composables run on the real Compose runtime through the short-name bridges. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComposeBridgesTest {
    @Test
    fun textPickerAndBridgedTextAreShown() {
        var picked = ""
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column(modifier = Modifier) {
                l0.j3_2.b("Pick a size")
                // TextPicker is called with its composer and its trailing int arguments passed
                // directly, as a Java caller must pass them. Index 1 selects "M".
                TextPickerKt.TextPicker(arrayOf("S", "M", "L"), 1, { picked = it }, false, Modifier, currentComposer, 0, 24)
            }
        }
        // Idling the main looper lets the composition and the view inflation finish before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val picker = find(content, NumberPicker::class.java)!!
        assertEquals(1, picker.value)
        assertEquals("M", picker.displayedValues[picker.value])

        // The content's first child is the ComposeView. Its first child is the Compose root view,
        // which implements ViewRootForTest and gives access to the semantics.
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val texts = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }
            .flatten().map { it.text }
        assertTrue(texts.toString(), "Pick a size" in texts)
        // The callback stays unset because nothing changed the picker's value.
        assertEquals("", picked)
    }

    /**
     * Searches depth first and returns the first view of the type in child order, or null if there
     * is none.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
