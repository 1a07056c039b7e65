package com.zenladex.invoice

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zenladex.invoice.database.AppDatabase
import org.robolectric.Shadows.shadowOf
import java.time.Duration

private val waitLimit = Duration.ofSeconds(20)

/**
 * Runs the main looper, and lets the background threads (Room, Dispatchers.IO, Glide) post to it,
 * until [condition] holds; fails, naming [what] it waited for, after 20 s.
 */
fun idleUntil(what: String, condition: () -> Boolean) {
    val deadline = System.nanoTime() + waitLimit.toNanos()
    while (true) {
        // Advances the paused main looper 20 ms, running everything due, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        // Checked after the condition, so one met in the last round still passes.
        if (System.nanoTime() > deadline) throw AssertionError("waited ${waitLimit.seconds} s for $what")
        // A real sleep gives background threads time to run and post to the looper.
        Thread.sleep(10)
    }
}

/** [root] and every view under it, depth first. */
fun viewTree(root: View): List<View> =
    listOf(root) + (root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { viewTree(group.getChildAt(it)) } }.orEmpty()

inline fun <reified V : View> viewsIn(root: View): List<V> = viewTree(root).filterIsInstance<V>()

fun textsIn(root: View): List<String> = viewsIn<TextView>(root).map { it.text.toString() }

/** No data binding under [root] waits for its next frame: the views show their models, and typing reaches them. */
fun bindingsApplied(root: View) = viewTree(root).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }.none { it.hasPendingBindings() }

/** Lays [recycler] out on a tall screen and returns its rows. */
fun rowsOf(recycler: RecyclerView): List<View> {
    // A 0 spec is UNSPECIFIED. The 1000 x 4000 layout lets every row of a short list be attached.
    recycler.measure(0, 0)
    recycler.layout(0, 0, 1000, 4000)
    // Only attached children are returned. Rows beyond the 4000 px height are not.
    return (0 until recycler.childCount).map { recycler.getChildAt(it) }
}

/**
 * Throws if a row has no binding. Lay the list out first, for example with rowsOf.
 */
fun <B : ViewDataBinding> rowBindings(recycler: RecyclerView): List<B> =
    (0 until recycler.childCount).map { DataBindingUtil.getBinding<B>(recycler.getChildAt(it))!! }

/** Closes the database that the app keeps for good, so that the next test opens a new one. */
fun closeAppDatabase() {
    // Reads the app's database singleton by reflection. Clearing it makes getDatabase build a new
    // one.
    val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (instance.get(null) as AppDatabase?)?.close()
    instance.set(null, null)
}
