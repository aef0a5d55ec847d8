package com.pelridex.mersal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.pelridex.mersal.activity.HomeActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.StubServer

/**
 * Starts the app: the server stand-in on a free loopback port, then the launcher activity through
 * the manifest's Application, lets the setup work run, and writes what the home screen shows to
 * target/start/home.png and home.txt (or the folder in -Dstart.out). Run it with
 * `mvn -B -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = StubServer.start(0, "stubs/server/data.json")
        System.setProperty("mersal.server", "http://127.0.0.1:${server.address.port}/")
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val until = System.currentTimeMillis() + 30_000
        while (home.catsAdapter.itemCount == 0 && System.currentTimeMillis() < until) {
            // The device is online: the setup work's network constraint is met.
            WorkManager.getInstance(context).getWorkInfosForUniqueWork("SetupWorker").get()
                .filter { !it.state.isFinished }.forEach { WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(it.id) }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        server.stop(0)
        val root = home.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (!v.isShown) return
            if (v is Toolbar && !v.title.isNullOrEmpty()) texts += v.title.toString()
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(root)
        File(out, "home.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("Home screen written to ${File(out, "home.png").absolutePath} and home.txt:\n" + texts.joinToString("\n"))
    }
}
