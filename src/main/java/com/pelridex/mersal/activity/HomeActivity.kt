/*
 * Drives the home screen. It inflates the layout, shows catsAdapter in a one-column grid, and
 * routes toolbar items, shortcut cards, item clicks and option answers to other activities or
 * preference writes. Many entry points also launch HomeStartupCheck coroutines, on
 * Dispatchers.Default or on the main thread. Each passes this activity plus optional package info,
 * a cats flag or a boolean. Answers to the rate and invite prompts mostly store expiry periods
 * through setExpiryInDays. Background work runs as a unique SetupWorker job whose id goes through
 * SetupViewModel and is observed to call loadBanner on success or to retry once in low-memory
 * mode.
 */
package com.pelridex.mersal.activity

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import android.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.pelridex.mersal.R
import com.pelridex.mersal.wrk.SetupWorker
import app.ui.adapter.CategoryAdapter
import app.ui.adapter.SpacingDecoration
import app.activity.tasks.BaseActivity
import databinding.ActivityHomeBinding
import app.ratedialog.RateDialog
import app.ui.listener.ItemClickListener
import listener.OptionListener
import androidx.core.os.bundleOf
import app.action.ActionType
import app.action.AppPrefsKt.getDefaultBoolean
import app.action.AppPrefsKt.getLongPref
import app.action.AppPrefsKt.isPackageEnabled
import app.action.AppPrefsKt.logEvent
import app.action.AppPrefsKt.setDefaultBoolean
import app.action.AppPrefsKt.setExpiryInDays
import app.action.AppPrefsKt.setLongPref
import app.action.AppPrefsKt.showToast
import app.home.SetupViewModel
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

class HomeActivity : BaseActivity(), ItemClickListener, OptionListener {

    /**
     * Assigned in onCreate. The menu, help and back-press code read it later and would throw
     * UninitializedPropertyAccessException if they ran before that.
     */
    lateinit var binding: ActivityHomeBinding
    /**
     * Counts back presses since creation. At 0 the next press only plays the exit animation. At
     * any higher value the next press finishes the activity.
     */
    private var backPressCount = 0
    var dialog: androidx.appcompat.app.AlertDialog? = null

    /**
     * Created on first access with this activity, which implements ItemClickListener. onCreate
     * attaches it to the recycler view, and onItemClick reads items from it by position.
     */
    val catsAdapter: CategoryAdapter by lazy { CategoryAdapter(this) }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity reaches STARTED as the Activity Result API requires. Its callback ignores every
     * result.
     */
    @Suppress("DEPRECATION")
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    /**
     * Resolved on first use, once the activity has a context, and shared by both enqueue methods.
     */
    private val workManager: WorkManager by lazy { WorkManager.getInstance(this) }


    /**
     * Launches HomeStartupCheck with cats = true on Dispatchers.Default and returns at once.
     * onCreate calls it, and both work observers call it again when a SetupWorker run succeeds.
     */
    fun loadBanner() {
        lifecycleScope.launch(Dispatchers.Default) {
            HomeStartupCheck(this@HomeActivity, cats = true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate for the splash screen library to
        // take over the launch theme.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.exitPanel.setOnClickListener {
            finish()
        }
        // Reads this app's own package info by its fixed name with no extra flags. Android 13
        // (TIRAMISU) and later need the PackageInfoFlags overload, and older versions need the int
        // overload. The result is passed only to the startup check below.
        val pkgInfo: PackageInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    "com.pelridex.mersal",
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo("com.pelridex.mersal", 0)
            }
        lifecycleScope.launch(Dispatchers.Default) {
            HomeStartupCheck(this@HomeActivity, pkgInfo = pkgInfo)
        }

        val actManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        // getMemoryInfo fills memInfo in place. totalMem is in bytes and the division truncates,
        // so 4,294,967,296 bytes gives 4096 and 3,999,999,999 bytes gives 3814.
        actManager.getMemoryInfo(memInfo)
        // Total device memory in MB
        setLongPref(this, "mem", memInfo.totalMem / 1048576)
        setSupportActionBar(binding.catsToolbar)
        val recyclerView = binding.catsRecyclerView
        // A span count of 1 makes the grid a single column.
        recyclerView.layoutManager = GridLayoutManager(this, 1)
        val itemSpace = resources.getDimensionPixelSize(R.dimen.cat_item_space)
        recyclerView.addItemDecoration(SpacingDecoration(itemSpace, itemSpace, 0))

        // The three shortcut cards reuse onOptionSelected with value true, so their navigation
        // lives in one place. For these three actions the value is not read.
        val cardViewNew = binding.itemsNewSection
        cardViewNew.setOnClickListener {
            onOptionSelected("new", true)
        }

        val cardViewRandom = binding.itemsRandomSection
        cardViewRandom.setOnClickListener {
            onOptionSelected("random", true)
        }
        val cardViewFav = binding.itemsFavSection
        cardViewFav.setOnClickListener {
            onOptionSelected("fav", true)
        }

        recyclerView.adapter = catsAdapter
        // In total onCreate starts four HomeStartupCheck coroutines: one with pkgInfo, two with
        // cats = true (one of them through loadBanner), and one with only the activity. None is
        // awaited, so the order in which they finish is not fixed.
        loadBanner()
        lifecycleScope.launch(Dispatchers.Default) {
            HomeStartupCheck(this@HomeActivity, cats = true)
        }
        // Without a dispatcher, lifecycleScope.launch runs on the main thread, unlike the Default
        // launches above. Like them, it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            HomeStartupCheck(this@HomeActivity)
        }
    }



    /**
     * Inflates home_menu and picks the night-mode icon from the stored NIGHT_MODE value. The sun
     * icon is used when the value equals MODE_NIGHT_YES, and the dark-mode icon for any other
     * value.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = this.menuInflater
        inflater.inflate(R.menu.home_menu, menu)
        val nightModeMenu = menu?.findItem(R.id.display_night_mode)
        val themePref = getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE
        )
        // Reads the same default-named preferences file that onOptionsItemSelected writes, and
        // falls back to MODE_NIGHT_NO when nothing is stored.
        val nightMode = themePref.getInt("NIGHT_MODE", AppCompatDelegate.MODE_NIGHT_NO)

        nightModeMenu?.apply {
            setIcon(
                if (nightMode == AppCompatDelegate.MODE_NIGHT_YES)
                    R.drawable.baseline_wb_sunny_24
                else
                    R.drawable.baseline_dark_mode_24

            )
        }
        return true
    }

    /**
     * Handles four known menu ids. It returns true for every item, unmatched ids included, and
     * never calls the superclass handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when {
            id == R.id.display_night_mode -> {
                val pref = getSharedPreferences(
                    PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE
                )
                val nightMode = pref.getInt("NIGHT_MODE", AppCompatDelegate.MODE_NIGHT_NO)
                // Only a stored MODE_NIGHT_NO switches to night. Any other stored value, such as
                // MODE_NIGHT_YES or MODE_NIGHT_FOLLOW_SYSTEM, switches to MODE_NIGHT_NO.
                // setDefaultNightMode applies the mode app-wide and may recreate started
                // activities. The choice is saved so onCreateOptionsMenu shows the matching icon
                // next time.
                if (nightMode == AppCompatDelegate.MODE_NIGHT_NO) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    val editor = pref.edit()
                    editor.putInt("NIGHT_MODE", AppCompatDelegate.MODE_NIGHT_YES)
                    editor.apply()
                    item.setIcon(R.drawable.baseline_wb_sunny_24)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    val editor = pref.edit()
                    editor.putInt("NIGHT_MODE", AppCompatDelegate.MODE_NIGHT_NO)
                    editor.apply()
                    item.setIcon(R.drawable.baseline_dark_mode_24)
                }
            }

            id == R.id.search -> {
                startActivity(
                    Intent(
                        this,
                        SearchItemsActivity::class.java
                    )
                )
            }

            id == R.id.settings_item -> {
                startActivity(
                    Intent(
                        this,
                        SettingsActivity::class.java
                    )
                )
            }

            id == R.id.cat_help -> {
                // Expands the app bar with animation so the search item is on screen before
                // GuideView points at it. Any failure while finding the view or building the guide
                // is caught and printed instead of crashing the menu tap.
                binding.mainAppBar.setExpanded(true, true)

                try {
                    val title = getString(R.string.help_title_search)
                    val desc = getString(R.string.help_text_search)
                    val searchView = binding.root.findViewById<View>(R.id.search)
                    GuideView.Builder(this@HomeActivity)
                        .setTitle(title)
                        .setContentText(desc)
                        .setGravity(Gravity.auto)
                        .setDismissType(DismissType.anywhere)
                        .setPointerType(PointerType.circle)
                        .setTargetView(searchView)
                        .setGuideListener {
                        }
                        .build()
                        .show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return true
    }

    /**
     * Runs another HomeStartupCheck with only the activity on every resume, including the first
     * resume right after onCreate.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.Default) {
            HomeStartupCheck(this@HomeActivity)
        }
    }

    /**
     * Two-step exit. The first press plays the up_rotate animator on exitPanel and launches
     * HomeStartupCheck with true as its second argument on the main thread. Any later press logs
     * app_exit and finishes. super.onBackPressed is never called, and tapping exitPanel finishes
     * the activity directly.
     */
    override fun onBackPressed() {
        //At first click from home show Message
        if (backPressCount == 0) {
            backPressCount++
            val animation =
                AnimatorInflater.loadAnimator(this@HomeActivity, R.animator.up_rotate) as AnimatorSet
            animation.apply {
                setTarget(binding.exitPanel)
                start()
            }
            lifecycleScope.launch {
                HomeStartupCheck(this@HomeActivity, true)
            }

        } else {
            logEvent(bundleOf(), "app_exit")
            finish()
        }

    }

    /**
     * action selects the case and value carries the yes/no answer. An action string that matches
     * no case falls through the when and does nothing.
     */
    override fun onOptionSelected(action: String, value: Boolean) {
        val message = "onClick $action $value"
        // The log call is wrapped so that a failure there cannot stop the action handling below.
        try {
            Log.v(TAG, message)
        } catch (e: Exception) {
        }
        when (action) {
            "new" -> startActivity(Intent(this, NewItemsActivity::class.java))
            "random" -> startActivity(Intent(this, MightLikeItemsActivity::class.java))
            "fav" -> startActivity(Intent(this, FavItemsActivity::class.java))

            "notification_tag" -> {
                // Yes opens this app's notification settings. On Android 8 (O) and later that is
                // the dedicated screen keyed by EXTRA_APP_PACKAGE; earlier it is the app details
                // screen addressed by a package: URI. No stores show_notification_request as
                // false.
                if (value == true) {

                    // Links to this app's notification settings.
                    val intent: Intent =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                            }

                        } else {
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.fromParts("package", packageName, null)
                            }
                        }
                    // NEW_TASK is added. If no settings screen exists, ActivityNotFoundException
                    // is caught and printed, and the tap does nothing more.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        startActivity(intent)
                    } catch (exception: ActivityNotFoundException) {
                        exception.printStackTrace()
                    }
                } else {
                    setDefaultBoolean(this, "show_notification_request", false)
                }
            }
            "invite" -> {
                // Yes runs shareApp and swallows any exception from it. No calls setExpiryInDays
                // for SHOW_INVITE with 7 days.
                if (value == true) {
                    try {
                        shareApp()
                    } catch (e: Exception) {
                    }
                } else {
                    setExpiryInDays(this, "SHOW_INVITE", 7)
                }
            }
            "enjoy" -> {
                try {
                    // Yes shows RateDialog under the tag rate. No sets SHOW_RATE_AGAIN to 7 days
                    // and SHOW_INVITE to 3 days, then thanks the user. Any exception from either
                    // branch is printed and ignored.
                    if (value == true) {
                        RateDialog().show(supportFragmentManager, "rate")
                    } else {
                        setExpiryInDays(this, "SHOW_RATE_AGAIN", 7)
                        setExpiryInDays(this, "SHOW_INVITE", 3)
                        showToast(this, R.string.thanks_for_feedback)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            "rate" -> {
                if (value == true) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        "market://details?id=com.pelridex.mersal".toUri()
                    )
                    try {
                        // The store intent starts only when resolveActivity finds a handler, so a
                        // device without one skips it silently. SHOW_RATE_AGAIN is still set to
                        // 365 days either way.
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                    }
                    setExpiryInDays(this, "SHOW_RATE_AGAIN", 365)
                } else {
                    showToast(this, R.string.thanks_for_feedback)
                    setExpiryInDays(this, "SHOW_RATE_AGAIN", 7)
                }
                // This runs after both branches, so any rate answer sets SHOW_INVITE to 3 days.
                setExpiryInDays(this, "SHOW_INVITE", 3)
            }

        }

    }

    /**
     * Builds a plain-text ACTION_SEND from the share_app_desc string plus a fixed link, and shows
     * it through a chooser titled share_via.
     */
    fun shareApp() {
        val sharingMessage = getString(R.string.share_app_desc) + " \uD83D\uDC48" +
                "\n https://share.example/d/j5nk"
        val i = Intent()
        i.action = Intent.ACTION_SEND
        i.type = "text/plain"
        i.putExtra(Intent.EXTRA_TEXT, sharingMessage)
        val shareplatform = when {
            isPackageEnabled(this, "com.whatsapp") -> {
                "com.whatsapp"
            }

            isPackageEnabled(this, "com.gbwhatsapp") -> {
                "com.gbwhatsapp"
            }

            else -> {
                ""
            }

        }
        // The two package names are checked in order, and the first one that isPackageEnabled
        // reports wins. An empty string means neither was found; then no package is set and the
        // chooser lists every app that accepts text/plain.
        if (shareplatform.isNotBlank()) {
            i.setPackage(shareplatform)
        }
        // Exceptions from here go to the caller; the invite case in onOptionSelected catches them.
        startActivity(Intent.createChooser(i, getString(R.string.share_via)))
    }

    /**
     * Enqueues a one-time SetupWorker with IS_SETUP true and the given low-memory flag, which can
     * run only on a connected network. REPLACE under the unique name SetupWorker cancels any
     * unfinished job of that name, including one from enqueueUpdateWork. The observer is tied to
     * this activity's lifecycle and calls loadBanner on SUCCEEDED.
     */
    fun enqueueSetupWork(isLowMemory: Boolean) {
        val workRequest =
            OneTimeWorkRequestBuilder<SetupWorker>()
                .setInputData(
                    workDataOf(
                        "IS_LOW_MEMORY" to isLowMemory,
                        "IS_SETUP" to true
                    )
                )
                .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
                .build()
        // The request id goes to the view model before enqueueing. workId is read back below to
        // choose which job's LiveData to observe.
        setupViewModel.updateWorkIdSetup(workRequest.id)

        workManager.enqueueUniqueWork("SetupWorker", ExistingWorkPolicy.REPLACE, workRequest)
        setupViewModel.workId?.let {
            workManager.getWorkInfoByIdLiveData(it.value as UUID)
                .observe(this) { info ->
                    if (info?.state == WorkInfo.State.SUCCEEDED) {
                        loadBanner()
                    } else if (info?.state == WorkInfo.State.FAILED && !isLowMemory) {
                        // Worked case: enqueueSetupWork(false) fails, so enqueueSetupWork(true)
                        // runs. If that also fails, !isLowMemory is false and the chain stops
                        // after two attempts.
                        enqueueSetupWork(true)
                    }
                }
        }
    }

    /**
     * Follows the same flow as enqueueSetupWork, but with IS_SETUP false. It returns early when
     * UPDATE_ITEMS is above 0 or data_ready is false. KEEP leaves an existing unfinished
     * SetupWorker job in place and drops this request, whereas the setup path replaces it.
     */
    fun enqueueUpdateWork(isLowMemory: Boolean = false) {
        val versionCode = getLongPref(this, "UPDATE_ITEMS", 0L)
        if (versionCode > 0) {
            return
        }
        val ready = getDefaultBoolean(this, "data_ready", false)
        if (ready.not()) {
            return
        }
        val workRequest =
            OneTimeWorkRequestBuilder<SetupWorker>()
                .setInputData(
                    workDataOf(
                        "IS_LOW_MEMORY" to isLowMemory,
                        "IS_SETUP" to false
                    )
                )
                .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
                .build()
        setupViewModel.updateWorkId(workRequest.id)

        workManager.enqueueUniqueWork("SetupWorker", ExistingWorkPolicy.KEEP, workRequest)
        setupViewModel.workId?.let {
            workManager.getWorkInfoByIdLiveData(it.value as UUID)
                .observe(this) { info ->
                    if (info?.state == WorkInfo.State.SUCCEEDED) {
                        loadBanner()
                    } else if (info?.state == WorkInfo.State.FAILED && !isLowMemory) {
                        // Same single retry as the setup path: a failed run with isLowMemory false
                        // retries once with true.
                        enqueueUpdateWork(true)
                    }
                }
        }
    }

    /**
     * The viewModels delegate resolves this on first access and scopes it to the activity, so the
     * stored work id survives configuration changes. The enqueue methods above can use it because
     * it is only resolved when they first run.
     */
    private val setupViewModel by viewModels<SetupViewModel>()

    /**
     * Position -1 (RecyclerView's NO_POSITION) is ignored, and only ActionType.SELECT does
     * anything. SELECT launches HomeStartupCheck, then opens ItemsOfCatActivity with the item's id
     * under the category extra. Any exception is swallowed.
     */
    override fun onItemClick(position: Int, action: ActionType?) {
        if (position == -1) return
        when (action) {
            ActionType.SELECT -> {
                try {
                    lifecycleScope.launch(Dispatchers.Default) {
                        HomeStartupCheck(this@HomeActivity)
                    }
                    val item = catsAdapter.getItem(position)
                    this@HomeActivity.startActivity(
                        Intent(
                            this,
                            ItemsOfCatActivity::class.java
                        ).putExtra("category", item.id)
                    )
                } catch (e: Exception) {
                }

            }

            else -> {
                return
            }
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Tag for the verbose log line in onOptionSelected.
         */
        private const val TAG = "com.pelridex.mersal"
    }
}
