/*
 * Turns the phone into a metal detector: while a button is held it reads the magnetic field
 * sensor, shows the field strength as a number and on a gauge, and vibrates or beeps once the
 * reading passes thresholds from settings. A stored subscription flag decides whether ads run at
 * all. When ads run, onCreate starts a banner chain (AdMob first, then Facebook, then Yandex on
 * each failure) and preloads an interstitial from each of the three networks. Pressing back then
 * goes through adsDisplay, which shows one of those interstitials and closes the screen from its
 * callbacks, or closes at once when none is at hand. onResume and onPause forward to the AdMob
 * banner, and onDestroy releases the ads and audio.
 */
package com.lorsatix.studmetaldetector

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.lorsatix.studmetaldetector.databinding.SensorBinding
import com.lorsatix.studmetaldetector.peref.SettingPerfrences
import com.lorsatix.studmetaldetector.peref.SubscribePerrfrences
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.sqrt

/**
 * Acts as its own SensorEventListener, so the touch handler registers this instance and
 * onSensorChanged receives the readings.
 */
class Sensors : AppCompatActivity(), SensorEventListener {
    /**
     * Inflated on first access, which setContentView in onCreate triggers; every later view lookup
     * goes through this one instance.
     */
    val binding: SensorBinding by lazy { SensorBinding.inflate(layoutInflater) }
    /**
     * Obtained in onCreate; the touch handler uses it to register and unregister this activity
     * with the default magnetic field sensor.
     */
    var sensorManager: SensorManager? = null
    var toneGen1: ToneGenerator? = null
    /**
     * onCreate leaves this holding a player for beep[0]; onSensorChanged creates it again if it is
     * null before calling start.
     */
    var media_Player: MediaPlayer? = null
    /**
     * Fetched in onCreate; each vibrate(100) call in onSensorChanged asks for a 100 ms pulse.
     */
    var vibrator: Vibrator? = null
    /**
     * One-element array of raw sound resources; only index 0 is read.
     */
    var beep = intArrayOf(R.raw.beep)

    /**
     * Last computed field strength, set in onSensorChanged as the length of the three-axis vector.
     */
    var magnitude = 0f

    /**
     * Both flags are read again from settings on each sensor event, so a changed setting applies
     * from the next reading.
     */
    var vibrateEnabled = false
    var soundEnabled = false

    var btn: Button? = null
    var setting: ImageView? = null
    var subscribePerrfrences: SubscribePerrfrences? = null
    /**
     * Holds the stored subscription flag "status"; when it is true no ad is created, shown or
     * destroyed, and back closes the screen directly.
     */
    var adsstatus = false
    /**
     * Created inside a post on its container, so the container's real width is known when the size
     * is computed.
     */
    var admobBanner: com.google.android.gms.ads.AdView? = null
    private var banner: BannerAdView? = null

    /**
     * The AdMob interstitial ready to show, or null. Each load callback sets it, and it is cleared
     * once the ad is shown, fails to show or fails to load.
     */
    var admobIntrestial: InterstitialAd? = null
    private var interstitialAdLoader: InterstitialAdLoader? = null
    /**
     * Created and loaded in onCreate; its listener there finishes the activity when the ad is
     * dismissed.
     */
    var interstitialAd: com.facebook.ads.InterstitialAd? = null
    /**
     * Handed over by interstitialAdLoader's callback. It stays null until that load succeeds and
     * is cleared after the ad is dismissed or fails to show.
     */
    private var interstitialAdYandex: com.yandex.mobile.ads.interstitial.InterstitialAd? = null

    var adView: com.facebook.ads.AdView? = null
    /**
     * Ad objects are torn down only when adsstatus is false, the only case in which onCreate built
     * them. Clearing the Yandex loader's listener leaves a load that completes later with no
     * callback into this activity.
     */
    override fun onDestroy() {
        if (!adsstatus) {
            admobBanner?.destroy()
            adView?.destroy()
            binding.banner.destroy()
            interstitialAd?.destroy()
            interstitialAdLoader?.setAdLoadListener(null)
        }
        // The audio is released with the screen.
        media_Player?.release()
        toneGen1?.release()
        super.onDestroy()
    }

    /**
     * Chooses what to show on back press in a fixed order: a loaded AdMob ad first, then a loaded
     * and still valid Facebook ad, then a Yandex ad. When none of these is available the screen
     * finishes at once. Every path that falls through to Yandex or to finish also starts a fresh
     * AdMob load. Each shown ad ends the activity from its own dismissal callback.
     */
    fun adsDisplay() {

        if (admobIntrestial != null) {
            admobIntrestial!!.show(this@Sensors)

            // The callback object handles the rest of this ad's life: dismissal requests a
            // replacement and then finishes, a show failure finishes straight away, and a
            // successful show clears the field.
            admobIntrestial!!.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        val adRequest = AdRequest.Builder().build()

                        // The replacement is stored in admobIntrestial when it arrives, even
                        // though the activity is closing right after.
                        InterstitialAd.load(
                            this@Sensors,
                            resources.getString(R.string.admobintrestial),
                            adRequest,
                            object : InterstitialAdLoadCallback() {
                                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                    admobIntrestial = interstitialAd
                                }

                                override fun onAdFailedToLoad(i: LoadAdError) {
                                    admobIntrestial = null
                                }
                            }
                        )
                        // The screen closes here, after dismissal, so with an AdMob ad the back
                        // press ends the screen once the user leaves the ad.
                        finish()
                    }

                    // An ad that cannot be shown is dropped, and the activity closes as without one.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        admobIntrestial = null
                        finish()
                    }
                    // Clearing the reference once the ad is on screen keeps the same ad object
                    // from being shown by a second back press; the dismissal still arrives through
                    // this callback.
                    override fun onAdShowedFullScreenContent() {
                        admobIntrestial = null
                    }
                }
        } else if (interstitialAd != null) {
            // A Facebook ad that is loaded but invalidated is not shown; that case falls through
            // to the Yandex ad, just like an ad that never loaded.
            if (interstitialAd!!.isAdLoaded) {

                if (interstitialAd!!.isAdInvalidated) {
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        this,
                        resources.getString(R.string.admobintrestial),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                admobIntrestial = interstitialAd
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                admobIntrestial = null
                            }
                        })

                    // A show failure and a dismissal both detach the listener, drop the ad and
                    // finish, so the back press ends the screen whether or not the Yandex ad
                    // appears.
                    if (interstitialAdYandex != null) {
                        interstitialAdYandex!!.setAdEventListener(object :
                            InterstitialAdEventListener {
                            override fun onAdShown() {}
                            override fun onAdFailedToShow(adError: com.yandex.mobile.ads.common.AdError) {
                                interstitialAdYandex?.setAdEventListener(null)
                                interstitialAdYandex = null
                                finish()
                            }

                            override fun onAdDismissed() {
                                interstitialAdYandex?.setAdEventListener(null)
                                interstitialAdYandex = null
                                finish()
                            }

                            override fun onAdClicked() {}
                            override fun onAdImpression(p0: ImpressionData?) {}
                        })
                        interstitialAdYandex!!.show(this@Sensors)
                    } else {
                        // With no Yandex ad at hand the screen closes at once, without any
                        // interstitial.
                        finish()
                    }
                } else {
                    // Closing is left to onInterstitialDismissed in the listener attached in
                    // onCreate.
                    interstitialAd!!.show()


                }
            } else {
                // A Facebook ad that has not loaded is not waited for: a new AdMob load starts for
                // a later back press, and the Yandex ad, if any, is shown now.
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    this,
                    resources.getString(R.string.admobintrestial),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            admobIntrestial = interstitialAd
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            admobIntrestial = null
                        }
                    })
                if (interstitialAdYandex != null) {
                    interstitialAdYandex!!.setAdEventListener(object :
                        com.yandex.mobile.ads.interstitial.InterstitialAdEventListener {
                        override fun onAdShown() {}
                        override fun onAdFailedToShow(adError: com.yandex.mobile.ads.common.AdError) {
                            interstitialAdYandex?.setAdEventListener(null)
                            interstitialAdYandex = null
                            finish()
                        }

                        override fun onAdDismissed() {
                            interstitialAdYandex?.setAdEventListener(null)
                            interstitialAdYandex = null
                            finish()
                        }

                        override fun onAdClicked() {}
                        override fun onAdImpression(p0: ImpressionData?) {}
                    })
                    interstitialAdYandex!!.show(this@Sensors)
                } else {

                    finish()
                }
            }
        } else {
            // Reached when interstitialAd is null; the same fallback applies as for an unloaded
            // Facebook ad: a fresh AdMob load, then the Yandex ad or an immediate finish.
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                resources.getString(R.string.admobintrestial),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        admobIntrestial = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        admobIntrestial = null
                    }
                })
            if (interstitialAdYandex != null) {
                interstitialAdYandex!!.setAdEventListener(object :
                    com.yandex.mobile.ads.interstitial.InterstitialAdEventListener {
                    override fun onAdShown() {}
                    override fun onAdFailedToShow(adError: com.yandex.mobile.ads.common.AdError) {
                        interstitialAdYandex?.setAdEventListener(null)
                        interstitialAdYandex = null
                        finish()
                    }

                    override fun onAdDismissed() {
                        interstitialAdYandex?.setAdEventListener(null)
                        interstitialAdYandex = null
                        finish()
                    }

                    override fun onAdClicked() {}
                    override fun onAdImpression(p0: ImpressionData?) {}
                })
                interstitialAdYandex!!.show(this@Sensors)
            } else {

                finish()
            }
        }
    }

    /**
     * Converts the container's width from pixels to dp for AdMob's anchored adaptive size, and
     * uses the full screen width when the container has not been laid out yet (width 0). For
     * example, 1080 px at density 2.75 gives 392 dp, because toInt truncates 392.7.
     */
    private val adSize: AdSize
        private get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = binding.adViewContainer.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }
    val adSizeYan: BannerAdSize
        get() {
            // Calculate the width of the ad from the banner view.
            var adWidthPixels = binding.banner.width
            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0) {
                adWidthPixels = resources.displayMetrics.widthPixels
            }
            // Rounds rather than truncates: 1080 px at density 3.0 gives 360 dp, and 1000 px at
            // 2.75 gives 364 (363.6 rounded up).
            val adWidth = Math.round(adWidthPixels / resources.displayMetrics.density)
            return BannerAdSize.stickySize(this, adWidth)
        }



        companion object {
        /**
         * Shared by all instances and set in onCreate to print exactly three decimals with a '.'
         * separator whatever the locale, e.g. 45.6789 as "45.679".
         */
        var DECIMAL_FORMATTER: DecimalFormat? = null
    }

    /**
     * Sets up the bar colours and reads the subscription flag, then builds ads only when that flag
     * is false. After that it prepares the audio, the gauge and the hold-to-scan touch handler.
     * Both preference helpers are initialised here before any read, and onStart and
     * onSensorChanged rely on that.
     */
    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.setNavigationBarColor(resources.getColor(R.color.secondary))

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.secondary)
        SubscribePerrfrences.init(this)
        SettingPerfrences.init(this)
        // The default of false means ads run unless the "status" key has been stored as true.
        adsstatus = SubscribePerrfrences.readbool("status", false)!!
        // With ads off, all three banner views are hidden and no ad object is created, so the ad
        // fields stay null for the whole life of the activity.
        if (adsstatus) {
            binding.bannerContainer.visibility = View.GONE
            binding.adViewContainer.visibility = View.GONE
            binding.banner.visibility = View.GONE

        } else {
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this) { }
            // Posting delays banner setup until the container has been laid out, so adSize can
            // read its real width instead of 0.
            binding.adViewContainer.post {

                // Create a new ad view.
                admobBanner = com.google.android.gms.ads.AdView(this)
                admobBanner!!.adUnitId = getString(R.string.admobbanner)
                binding.adViewContainer.removeAllViews()
                binding.adViewContainer.addView(admobBanner)
                admobBanner!!.setAdSize(adSize)
                // Create an ad request.
                val adRequest = AdRequest.Builder().build()


                // Start loading the ad in the background.
                admobBanner!!.loadAd(adRequest)
                // Only one banner view is visible at a time. An AdMob load shows the AdMob
                // container. An AdMob failure shows the Facebook container and requests a Facebook
                // banner.
                admobBanner!!.adListener = object : AdListener() {
                    override fun onAdLoaded() {

                        binding.bannerContainer.visibility = View.GONE
                        binding.banner.visibility = View.GONE
                        binding.adViewContainer.visibility = View.VISIBLE
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        binding.bannerContainer.visibility = View.VISIBLE
                        binding.adViewContainer.visibility = View.GONE
                        binding.banner.visibility = View.GONE
                        // A Facebook banner with a fixed 50 dp height goes into bannerContainer;
                        // the listener below decides which container stays visible.
                        adView = com.facebook.ads.AdView(this@Sensors, resources.getString(R.string.facebookbanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50)

// Add the ad view to your activity layout
                        binding.bannerContainer.addView(adView)

                        // Fall back to the Yandex banner if the Facebook banner fails
                        val adListener: com.facebook.ads.AdListener = object :
                            com.facebook.ads.AdListener {
                            override fun onAdClicked(p0: Ad?) {}
                            // A Facebook error hands over to the Yandex banner view, sized from
                            // its own width by adSizeYan. No listener is attached for a Yandex
                            // failure, so the chain ends there.
                            override fun onError(p0: Ad?, adError: com.facebook.ads.AdError) {
                                binding.bannerContainer.visibility = View.GONE
                                binding.adViewContainer.visibility = View.GONE
                                binding.banner.visibility = View.VISIBLE
                                val adRequest = com.yandex.mobile.ads.common.AdRequest.Builder().build()
                                binding.banner.adUnitId = "YANDEX_BANNER_AD_UNIT_ID"
                                binding.banner.setAdSize(adSizeYan)
                                binding.banner.loadAd(adRequest)

                            }

                            override fun onLoggingImpression(p0: Ad) {}
                            // A Facebook load keeps its own container as the one visible and hides
                            // the other two.
                            override fun onAdLoaded(p0: Ad?) {
                                binding.bannerContainer.visibility = View.VISIBLE
                                binding.adViewContainer.visibility = View.GONE
                                binding.banner.visibility = View.GONE

                            }
                        }

// Request an ad
                        adView!!.loadAd(
                            adView!!.buildLoadAdConfig().withAdListener(adListener).build()
                        )
                    }
                }
            }
        }
        // Interstitials from all three networks load up front, each into its own field, so
        // adsDisplay can choose among them when back is pressed.
        if (!adsstatus) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this, resources.getString(R.string.admobintrestial), adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        admobIntrestial = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        admobIntrestial = null
                    }
                })


            // Only dismissal triggers an action, which is finishing the activity. Load errors are
            // ignored here, and adsDisplay checks isAdLoaded before showing.
            interstitialAd = com.facebook.ads.InterstitialAd(this, resources.getString(R.string.facebookintrestial))
            val listener: InterstitialAdListener = object : InterstitialAdListener {
                override fun onInterstitialDismissed(p0: Ad) {
                    finish()
                }

                override fun onAdLoaded(p0: Ad?) {}
                override fun onError(p0: Ad?, p1: com.facebook.ads.AdError) {}
                override fun onAdClicked(p0: Ad?) {}
                override fun onLoggingImpression(p0: Ad) {}
                override fun onInterstitialDisplayed(p0: Ad) {}
            }


            // Load a new ad
            interstitialAd!!.loadAd(
                interstitialAd!!.buildLoadAdConfig().withAdListener(listener).build()
            )



            // A successful load stores the ad in interstitialAdYandex. A failed load leaves it
            // null, which adsDisplay treats as having no Yandex ad.
            interstitialAdLoader = InterstitialAdLoader(this)
            // Set the ad load listener.
            interstitialAdLoader?.setAdLoadListener(object : InterstitialAdLoadListener {
                override fun onAdLoaded(interstitialAd: com.yandex.mobile.ads.interstitial.InterstitialAd) {
                    // The ad was loaded successfully.
                    interstitialAdYandex = interstitialAd
                }

                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                    // Ad failed to load with AdRequestError.
                }
            })

            // Create an ad request to load an interstitial ad.
            val adRequestConfiguration =
                AdRequestConfiguration.Builder("YANDEX_INTERSTITIAL_AD_UNIT_ID")
                    .build()

            // Load an ad.
            interstitialAdLoader?.loadAd(adRequestConfiguration)


        }
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // MAX_VOLUME is the top of ToneGenerator's 0 to 100 range.
        toneGen1 = ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
        btn = findViewById(R.id.btnhold)
        binding.speedView.setMaxSpeed(100f)
        binding.speedView.unitTextSize = 0f
        binding.speedView.setPointerColor(Color.WHITE)
        binding.speedView.setSpeedometerColor(Color.RED)
        // After these steps the two earlier players have been released, and media_Player holds a
        // player for beep[0]. It is null if MediaPlayer.create fails, and onSensorChanged covers
        // that case by creating it again.
        media_Player = MediaPlayer()
        media_Player?.release()
        media_Player = MediaPlayer.create(this, R.raw.beep)
        media_Player?.release()
        media_Player = MediaPlayer.create(this, beep[0])
        binding.speedView.setSpeedAt(0f)
        binding.speedView.speedTextSize = 0f
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'
        DECIMAL_FORMATTER = DecimalFormat("#.000", symbols)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        // Listen to the magnetic field sensor only while the button is held down
        binding.btnhold.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                // Registering on every press and unregistering on release or cancel (also sent
                // when the screen is left mid-press) keeps the sensor running only while the
                // button is held.
                sensorManager!!.registerListener(
                    this,
                    sensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL
                )
                // The label reads "Activate" while the button is held and "De Activate" after
                // release.
                binding.btnhold.text = "Activate"
            } else if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                // Unregistering stops the readings for this listener; the text and gauge are then
                // reset to 0 so no stale value stays on screen.
                sensorManager!!.unregisterListener(this)
                binding.magnitude.text = "0"
                binding.speedView.setSpeedAt(0f)
                binding.btnhold.text = "De Activate"
            }
            // Returning false leaves the event unconsumed, so the button still gets its normal
            // press handling.
            false
        }
    }

    /**
     * Runs on each start, so a changed "key_land" setting applies when the screen comes back into
     * view. The second test always holds when the first fails, so every start sets either
     * landscape or portrait, with portrait as the default.
     */
    override fun onStart() {
        super.onStart()
        val land = SettingPerfrences.readbool("key_land", false)!!
        if (land == true) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else if (land == false) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Resumes only the AdMob banner; the Facebook and Yandex banners get no lifecycle calls here
     * or in onPause.
     */
    override fun onResume() {
        super.onResume()
        if (!adsstatus) {
            if (admobBanner != null) {
                admobBanner!!.resume()
            }

        }
    }

    override fun onPause() {
        if (!adsstatus) {
            if (admobBanner != null) {
                admobBanner!!.pause()
            }

        }
        super.onPause()
    }

    /**
     * With ads off the screen closes at once. Otherwise closing is handed to adsDisplay, which
     * finishes after an interstitial or in place of one.
     */
    override fun onBackPressed() {
        if (adsstatus) {

            finish()
            super.onBackPressed()
        } else {

            adsDisplay()
        }
    }

    /**
     * Settings are read again on each event. The magnitude is the vector length of the three axis
     * values in microtesla: x=30, y=40, z=0 gives 50, which sits at the middle of the gauge's 0 to
     * 100 scale.
     */
    override fun onSensorChanged(event: SensorEvent) {
        vibrateEnabled = SettingPerfrences.readbool("key_vibrate", true)!!
        soundEnabled = SettingPerfrences.readbool("key_sound", true)!!
        val beepValue = SettingPerfrences.readint("beepvalue", 0)!!
        // Events from any other sensor than the magnetic field are ignored.
        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            val x=event.values[0]
            val y=event.values[1]
            val z=event.values[2]
            magnitude = sqrt(x * x + y * y + z * z)
            // Shown as raw float text rather than through DECIMAL_FORMATTER, so 50 appears as
            // "50.0".
            binding.magnitude.text = "" + magnitude
            binding.speedView.setSpeedAt(magnitude)
            // The "beepvalue" setting sets two thresholds. Vibration starts at beepValue and the
            // beep starts 10 higher. With beepValue 40, a reading of 45 only vibrates and 52
            // vibrates and beeps. With the default 0 every reading vibrates, because a magnitude
            // is never negative.
            if (magnitude >= beepValue) {
                if (vibrateEnabled) {
                    vibrator!!.vibrate(100)
                }
            }
            // This branch vibrates only when vibrateEnabled holds.
            if (magnitude >= beepValue + 10) {
                if (soundEnabled) {
                    if (media_Player == null) {
                        media_Player = MediaPlayer.create(this, beep[0])
                    }
                    media_Player!!.start()
                    // At or above beepValue + 10 with both switches on, vibrate(100) runs twice
                    // for one event, once in each branch.
                    if (vibrateEnabled) vibrator!!.vibrate(100)
                }
            }
        }
    }

    /**
     * Required by SensorEventListener; accuracy changes are ignored.
     */
    override fun onAccuracyChanged(p0: Sensor?, p1: Int) {

    }
}
