// Phone runner (stubs/runner, not part of the app): Robolectric as the phone. It starts the app the way a launcher
// does (the manifest's Application, then the launcher activity, or a VIEW intent for -Dlink=<url>), plays the steps
// of -Dsteps=<file>, and after each step prints the texts on the screen (views and Compose) and writes a PNG of it
// into -Dshots=<dir> (default target/phone-shots; relative paths are taken from the repository root). It asserts
// nothing. Skipped when -Dsteps is not given, so an ordinary test run is not affected. Steps, one a line (# comment):
//   tap #id_name | tap <text>            a touch on the view (or Compose node) with that id name / test tag or text
//   type [#id_name | "<text>"] <chars>    tap the field (if given), then type into the focused field
//   enter                                 the keyboard's action key (search, done...) on the focused field
//   scroll down|up|left|right [#id_name | <text>]   a swipe on that view, or on the middle of the screen
//   back | open <url> | wait <ms> | idle [<max ms>]
//   sign-in <phone> <code>                plays the open sign-in page (LoginFragment's WebView): the stand-in's tokens
//                                         for that phone and confirm code go to the page's JS bridge; a wrong code gets none
package ru.syvevo.stubs.runner

import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class PhoneRunner {
    @Test
    fun play() {
        val steps = System.getProperty("steps")
        assumeTrue("phone runner: no -Dsteps=<file>", !steps.isNullOrBlank())
        val root = File(System.getProperty("runner.root") ?: ".")
        fun file(path: String) = File(path).let { if (it.isAbsolute) it else File(root, path) }
        val phone = Phone(file(System.getProperty("shots")?.takeIf { it.isNotBlank() } ?: "target/phone-shots"))
        val link = System.getProperty("link")?.takeIf { it.isNotBlank() }
        println("== 0. start" + (link?.let { " $it" } ?: ""))
        phone.guard { start(link) }
        phone.report(0, "start")
        file(steps!!).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
            .forEachIndexed { i, line ->
                println("== ${i + 1}. $line")
                val words = line.split(Regex("\\s+"), limit = 2)
                phone.guard { step(words[0].lowercase(), words.getOrElse(1) { "" }) }
                phone.report(i + 1, line)
            }
    }
}
