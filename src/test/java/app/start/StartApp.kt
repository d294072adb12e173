/*
 * The launch is idled before dumping, so the printed tree and the drawing show the screen after
 * the back end's first answers. NATIVE graphics mode makes draw produce real pixels, and the
 * qualifiers fix the screen size.
 */
package app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.testing.AppRun
import app.testing.StandInApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start: the app as its launcher starts it, under Robolectric, against the stand-in
 * back end. LaunchActivity is launched, the activity it starts (MainActivity) is followed, and
 * what the screen shows is printed (each visible view's class, id and text) and drawn to
 * target/screen.png. Not a test (surefire does not pick it up by name): `mvn test -Pstart` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val main = AppRun.launch()
        AppRun.idle()
        val root = main.window.decorView
        println("Screen of ${main.javaClass.name}:")
        print(root, 0)
        // The output path can be overridden with the start.screen system property. The bitmap
        // takes the decor view's laid-out width and height, and is written as a PNG at quality
        // 100.
        val png = File(System.getProperty("start.screen", "target/screen.png"))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Drawn to ${png.absolutePath}")
    }

    /**
     * A view that is not shown is skipped together with its whole subtree. An id with no resource
     * entry is printed without a name instead of failing. Empty text is left out. Each level
     * indents two more spaces.
     */
    private fun print(view: View, depth: Int) {
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
