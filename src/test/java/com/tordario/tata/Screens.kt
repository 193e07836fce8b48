package com.tordario.tata

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Runs the app's screens under Robolectric as Android would: time passes on the main looper while
 * network answers come in, the activities the app starts are started, finished ones are destroyed
 * and the one below comes back. Only the top screen is resumed.
 */
class Screens {

    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()

    val current: Activity? get() = stack.lastOrNull()?.get()

    /** Every screen started, in order, the closed ones too. */
    val started = ArrayList<Activity>()

    /** Starts the activity the manifest names as launcher. */
    fun launch() = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun start(intent: Intent) {
        // The lifecycle order follows Android: pause the screen below, set up the new one, then
        // stop the one below.
        val below = stack.lastOrNull()
        below?.pause()
        // The intent must name its component explicitly; an implicit intent fails here.
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.add(Robolectric.buildActivity(activityClass, intent).setup())
        started.add(stack.last().get())
        below?.stop()
    }

    /** Turns the device to [qualifiers]: the top screen is made again for the new configuration. */
    fun turn(qualifiers: String = "+land"): Activity {
        RuntimeEnvironment.setQualifiers(qualifiers)
        // The top screen is recreated for the new qualifiers and made visible again.
        stack.last().configurationChange().visible()
        return current!!
    }

    /** Lets [ms] of time pass, handling the screens' starts and ends. */
    fun run(ms: Long) {
        // Wall-clock time is used: each step sleeps 20 ms for real and advances the looper 20 ms,
        // so about 150 steps fill run(3000).
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) step()
    }

    /** Lets time pass until [done] holds, at most [ms]; returns whether it holds. */
    fun runUntil(ms: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        // done is checked once more at the end, so a condition met on the last step still returns
        // true.
        while (!done() && System.currentTimeMillis() < end) step()
        return done()
    }

    /** Lets time pass until a screen of [activityClass] is on top and returns it. */
    fun <T : Activity> reach(activityClass: Class<T>): T {
        // The wait lasts at most runUntil's default of 15000 ms, then fails naming the screen that
        // is on top.
        check(runUntil { activityClass.isInstance(current) }) { "${activityClass.simpleName} not reached; on ${current?.javaClass?.simpleName}" }
        return activityClass.cast(current)
    }

    private fun step() {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // At most one started activity is picked up per step.
        shadowOf(app).nextStartedActivity?.let { start(it) }
        val top = stack.lastOrNull()
        // filter builds a new list, so removing from stack inside the loop does not disturb it.
        stack.filter { it.get().isFinishing }.forEach {
            // Only the top screen was resumed; those below were already stopped, so they are only
            // destroyed.
            if (it === top) it.pause().stop()
            it.destroy()
            stack.remove(it)
        }
        val newTop = stack.lastOrNull()
        // The screen that comes back to the top is restarted and resumed, as after back
        // navigation.
        if (newTop != null && newTop !== top) newTop.restart().resume()
    }

    companion object {
        /** The dialog in front, if one is showing. */
        fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

        /** The texts a user sees on [view]: texts, else hints, field errors and the descriptions of icons. */
        fun texts(view: View): List<String> = when {
            // Hidden views, or views inside hidden parents, show nothing.
            !view.isShown -> listOf()
            // A password shows as its dots.
            view is TextView -> listOfNotNull(
                    (view.transformationMethod?.getTransformation(view.text, view) ?: view.text)?.toString()?.takeIf { it.isNotEmpty() }
                            ?: view.hint?.let { "[$it]" },
                    view.error?.let { "(error: $it)" })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            // Only views that are neither text views nor groups are read by their description.
            view.contentDescription != null -> listOf("<${view.contentDescription}>")
            else -> listOf()
        }
    }
}
