package com.pelridex.mersal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.startup.InitializationProvider
import app.gallery.CategoryViewHolder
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StubServer

/**
 * Starts the app: the server stand-in on a free loopback port, then, as a device would, the
 * manifest's startup provider (which starts WorkManager) and a connected network, then the launcher
 * activity through the manifest's Application, lets the setup work run and the covers load, and
 * writes what the home screen shows to target/start/home.png and home.txt (or the folder in
 * -Dstart.out). Run it with `mvn -B -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        // Port 0 lets the OS pick a free port; the real one is read back from the server's
        // address.
        val server = StubServer.start(0, "stubs/server/data.json")
        // Set before the activity is built below, so the app's requests go to this local server.
        System.setProperty("mersal.server", "https://127.0.0.1:${server.address.port}/")
        val context = RuntimeEnvironment.getApplication()
        // The host's part: Robolectric creates no content provider by itself, and the network is up.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // Internet plus validated is what makes a connected-network constraint count as met.
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        // The authority must match the manifest's provider; this starts WorkManager before the
        // activity is created.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.pelridex.mersal.androidx-startup")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Upper bound of 30 s; the loop leaves earlier once filled, and the files are written
        // either way.
        val until = System.currentTimeMillis() + 30_000
        val grid = home.binding.catsRecyclerView
        // Filled when the categories are listed and each shown row has its cover.
        fun filled() = home.catsAdapter.itemCount > 0 && grid.childCount > 0 &&
            (0 until grid.childCount).all { (grid.getChildViewHolder(grid.getChildAt(it)) as CategoryViewHolder).image.drawable != null }
        while (!filled() && System.currentTimeMillis() < until) {
            // WorkManager registers its network callback only once it tracks the work's constraint.
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
            // The sleep gives background threads time; idle then runs what they posted to the main
            // looper.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Stopped before drawing, because everything the screen needs has loaded or the wait has
        // timed out.
        server.stop(0)
        val root = home.window.decorView
        // Measured again at the window's own size, so views that changed while loading are laid
        // out before the draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            // Hidden views and their children are skipped, so the text list matches what is on
            // screen.
            if (!v.isShown) return
            // The title is read from the Toolbar itself; if its title view is also collected, that
            // text appears twice.
            if (v is Toolbar && !v.title.isNullOrEmpty()) texts += v.title.toString()
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(root)
        File(out, "home.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("Home screen written to ${File(out, "home.png").absolutePath} and home.txt:\n" + texts.joinToString("\n"))
    }
}
