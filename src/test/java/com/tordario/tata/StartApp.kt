package com.tordario.tata

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import com.tordario.tata.server.StubServer
import com.tordario.tata.ui.activity.LoginActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android would, from the manifest's launcher activity, against the stand-in
 * server on a free port; prints the screen it reaches (activity and visible texts) and saves it as
 * target/start-app.png. Not a test (the normal run skips it): run it with
 * `mvn -q test -Dtest=StartApp [-Demail=... -Dpassword=...]`; with email and password it fills the
 * login form, taps its button and prints the screen that follows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Reading the shared server before the test runs starts it ahead of the app's first
            // request.
            StubServer.shared
        }
    }

    @Test
    fun start() {
        val screens = Screens()
        screens.launch()
        // Past the splash screen's wait.
        screens.run(3000)
        val email = System.getProperty("email")
        val activity = screens.current
        // The form is filled only if the app is on the login screen; otherwise the screen reached
        // is shown as is.
        if (email != null && activity is LoginActivity) {
            activity.findViewById<EditText>(R.id.loginEmail)!!.setText(email)
            // The password defaults to empty when no password property is given.
            activity.findViewById<EditText>(R.id.loginPassword)!!.setText(System.getProperty("password", ""))
            activity.findViewById<View>(R.id.loginButton)!!.performClick()
            screens.run(3000)
        }
        show(screens)
    }

    private fun show(screens: Screens) {
        // println returns Unit, so this prints the message and leaves show.
        val activity = screens.current ?: return println("No screen: the app has closed")
        val root = activity.window.decorView
        val dialog = Screens.dialog()
        println("Screen: ${activity.javaClass.name}")
        Screens.texts(root).forEach { println("  $it") }
        dialog?.let { d -> println("Dialog:"); Screens.texts(d.window!!.decorView).forEach { println("  $it") } }

        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog?.window?.decorView?.let {
            // This centres the dialog over the screen. For example, on a 1080-wide screen an
            // 800-wide dialog is shifted 140.
            canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
            it.draw(canvas)
        }
        // The path is relative to the working directory of the run.
        val file = File("target/start-app.png")
        // PNG is lossless, so the quality argument has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath}")
    }
}
