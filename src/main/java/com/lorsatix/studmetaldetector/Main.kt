package com.lorsatix.studmetaldetector

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import com.lorsatix.studmetaldetector.databinding.MainBinding
import com.lorsatix.studmetaldetector.databinding.MainhomeBinding

/**
 * Home screen that Splash opens: each place on mainhome opens its screen, and menu opens the
 * drawer.
 */
class Main : AppCompatActivity() {

    val binding by lazy {
        MainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window.navigationBarColor = resources.getColor(R.color.secondary)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(R.color.secondary)
        }

        // The included mainhome is the drawer's first child, its content view.
        val home = MainhomeBinding.bind(binding.drawer.getChildAt(0))

        // Each place on the home screen and the screen it opens.
        mapOf(
            home.findbySensor to Sensors::class.java,
            home.findbygraph to GS::class.java,
            home.digitalmeter to DS::class.java,
            home.button to Use::class.java,
            home.aboutus to About::class.java,
            home.setting to Setting::class.java,
            home.addblock to Payment::class.java,
        ).forEach { (place, screen) ->
            place.setOnClickListener { startActivity(Intent(this, screen)) }
        }
        // The app's own page in the store.
        home.rate.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
        }
        home.menu.setOnClickListener {
            binding.drawer.openDrawer(GravityCompat.START)
        }
    }
}
