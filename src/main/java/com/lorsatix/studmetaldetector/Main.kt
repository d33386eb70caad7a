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

        home.findbySensor.setOnClickListener {
            startActivity(Intent(this, Sensors::class.java))
        }
        home.findbygraph.setOnClickListener {
            startActivity(Intent(this, GS::class.java))
        }
        home.digitalmeter.setOnClickListener {
            startActivity(Intent(this, DS::class.java))
        }
        home.button.setOnClickListener {
            startActivity(Intent(this, Use::class.java))
        }
        home.aboutus.setOnClickListener {
            startActivity(Intent(this, About::class.java))
        }
        home.setting.setOnClickListener {
            startActivity(Intent(this, Setting::class.java))
        }
        home.addblock.setOnClickListener {
            startActivity(Intent(this, Payment::class.java))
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
