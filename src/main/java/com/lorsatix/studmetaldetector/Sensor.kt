/*
 * Reads the phone's magnetic field sensor while a button is held, shows the field strength as text
 * and on a gauge, and vibrates or beeps once it passes a threshold from the settings. onCreate
 * sets up the views, the audio, the settings stores and a touch listener. That listener registers
 * the activity for sensor events on press and unregisters it on release, so onSensorChanged only
 * gets readings while the button is down. The banner ad is built, paused, resumed and destroyed
 * with the activity only when the stored "status" flag is false.
 */
package com.lorsatix.studmetaldetector

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.ToneGenerator
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.Display
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.lorsatix.studmetaldetector.databinding.SensorBinding
import com.lorsatix.studmetaldetector.peref.SettingPerfrences
import com.lorsatix.studmetaldetector.peref.SubscribePerrfrences
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class Sensor : AppCompatActivity(), SensorEventListener {

    val binding by lazy { SensorBinding.inflate(layoutInflater) }
    /**
     * True when the stored "status" flag is set; then no banner is built and every ad lifecycle
     * hook below skips it.
     */
    var adsstatus = false
    /**
     * Assigned only inside the posted callback in onCreate, so it can still be null when onPause
     * or onDestroy runs; hence the null checks.
     */
    var admobBanner: AdView?=null
    var sensorManager: SensorManager? = null
    /**
     * Last computed field strength, in the microtesla units Android uses for TYPE_MAGNETIC_FIELD.
     */
    var magnitude = 0f
    var toneGen1: ToneGenerator? = null
    var media_Player: MediaPlayer? = null
    /**
     * Only index 0 is ever read.
     */
    var beep: IntArray = intArrayOf(R.raw.beep)
    var btn: Button? = null
    var subscribePerrfrences: SubscribePerrfrences? = null
    var setting: ImageView? = null
    var vibrator: Vibrator? = null
    var vibrateEnabled = false
    var soundEnabled = false
    override fun onDestroy() {
        if (!adsstatus){
            if(admobBanner!=null){
                admobBanner!!.destroy()
            }
        }
        // The audio is released with the screen.
        media_Player?.release()
        toneGen1?.release()
        super.onDestroy()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.window.navigationBarColor = resources.getColor(R.color.secondary)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.secondary)
        }

        SubscribePerrfrences.init(this)
        SettingPerfrences.init(this)
        // A missing key yields the default false, so the banner is shown unless the flag was
        // stored as true.
        adsstatus = SubscribePerrfrences.readbool("status", false)!!
        if (!adsstatus) {
            MobileAds.initialize(this) { }
            // Build the adaptive banner once the container has been laid out
            binding.adViewContainer.post {
                val adView = AdView(this)
                this@Sensor.admobBanner = adView
                adView.adUnitId = getString(R.string.admobbanner)
                    binding.adViewContainer.removeAllViews()
                binding.adViewContainer.addView(adView)
                adView.setAdSize(adSize)
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                adView.adListener = object : AdListener() {
                    override fun onAdClicked() {}
                    override fun onAdClosed() {}
                    override fun onAdFailedToLoad(adError: LoadAdError) {}
                    override fun onAdLoaded() {}
                    override fun onAdOpened() {}
                }
            }
        }
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        toneGen1 = ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
        btn = findViewById(R.id.btnhold)
        // Gauge scale runs 0 to 100, and the raw magnitude is passed to it unscaled.
        binding.speedView.maxSpeed = 100f
        binding.speedView.unitTextSize = 0f
        binding.speedView.setPointerColor(Color.WHITE)
        binding.speedView.setSpeedometerColor(Color.RED)
        // Each created player is released before the next is assigned, so only the one from
        // beep[0] stays live; onSensorChanged starts it and onDestroy releases it.
        media_Player = MediaPlayer()
        media_Player?.release()
        media_Player = MediaPlayer.create(this, R.raw.beep)
        media_Player?.release()
        media_Player = MediaPlayer.create(this, beep[0])
        binding.speedView.setSpeedAt(0F)
        binding.speedView.speedTextSize = 0f
        val otherSymbols = DecimalFormatSymbols()
        otherSymbols.decimalSeparator = '.'
        // Forces '.' as the separator whatever the locale, with three decimals, so 12.3456 formats
        // as "12.346" and 0.5 as ".500".
        DECIMAL_FORMATTER = DecimalFormat("#.000", otherSymbols)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        // Measure only while the button is held down
        binding.btnhold.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                sensorManager!!.registerListener(
                    this@Sensor,
                    sensorManager!!.getDefaultSensor(android.hardware.Sensor.TYPE_MAGNETIC_FIELD),
                    SensorManager.SENSOR_DELAY_NORMAL
                )
                binding.btnhold.setText("Activate")
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                sensorManager!!.unregisterListener(this@Sensor)
                // Resets the text and the gauge so no stale reading remains after release.
                binding.magnitude.setText("0")
                binding.speedView.setSpeedAt(0F)
                binding.btnhold.setText("De Activate")
            }
            false
        })
    }

    override fun onStart() {
        super.onStart()
        // Read on every start, so an orientation change made in the settings applies on returning
        // to this screen.
        val land = SettingPerfrences.readbool("key_land", false)!!
        if (land) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else if (!land) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onAccuracyChanged(
        sensor: android.hardware.Sensor?,
        accuracy: Int
    ) {
    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // Settings are reread on every sensor event, so toggles and the threshold take effect
        // while measuring; the threshold defaults to 0, which every reading meets.
        vibrateEnabled = SettingPerfrences.readbool("key_vibrate", true)!!
        soundEnabled = SettingPerfrences.readbool("key_sound", true)!!
        var beepValue = SettingPerfrences.readint("beepvalue", 0)!!
        if (sensorEvent.sensor.type == android.hardware.Sensor.TYPE_MAGNETIC_FIELD) {
            val ax = sensorEvent.values[0]
            val ay = sensorEvent.values[1]
            val az = sensorEvent.values[2]
            // Euclidean length of the three axis values, e.g. (30, 40, 0) gives 50.
            magnitude = Math.sqrt((ax * ax + ay * ay + az * az).toDouble()).toFloat()
            binding.magnitude.setText(magnitude.toString() + "")
            binding.speedView.setSpeedAt(magnitude)
            // A 100 ms vibration is requested on each event at or above the threshold.
            if (magnitude >= beepValue) if (vibrateEnabled) vibrator!!.vibrate(100)

            // Sound starts 10 units above the vibration threshold. With beepValue 50, vibration
            // alone begins at 50, and from 60 the beep plays along with a second vibration when
            // vibration is on.
            if (magnitude >= beepValue+10) {
                if (soundEnabled) {
                    // Recreated if absent so the beep can still play.
                    if (media_Player == null) {
                        media_Player = MediaPlayer.create(this, beep[0])
                    }
                    media_Player!!.start()
                    if (vibrateEnabled) vibrator!!.vibrate(100)
                }
            }
        }
    }

    companion object {
        /**
         * Held in the companion, so the formatter is shared by all instances and set on each
         * onCreate.
         */
        var DECIMAL_FORMATTER: DecimalFormat? = null
    }

    override fun onResume() {
        super.onResume()
        if (!adsstatus) {
            if (admobBanner != null)
                admobBanner!!.resume()
        }
    }

    override fun onPause() {
        if (!adsstatus) {
            if (admobBanner != null)
                admobBanner!!.pause()
        }
        super.onPause()
    }

    private val adSize: AdSize
        get() {
            val display: Display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density: Float = outMetrics.density
            var adWidthPixels = binding.adViewContainer.width.toFloat()
            // The width is 0 if the container has not been measured, so the full screen width is
            // used instead.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }
}
