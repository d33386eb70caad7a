/*
 * Turns the device magnetometer into a metal detector screen. Each reading's field strength drives
 * a meter and three axis labels, and can vibrate or beep when it crosses a threshold stored in
 * settings. Unless the stored "status" flag is true, the screen also loads a banner that falls
 * back from AdMob to Facebook to Yandex, and preloads interstitials from all three networks. On
 * back press, adsDisplay shows one of them and closes the screen when it ends. The sensor listener
 * lives from onResume to onPause, and the audio objects live from onCreate to onDestroy.
 */
package com.lorsatix.studmetaldetector

import android.content.pm.ActivityInfo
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
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.AdView as FbAdView
import com.facebook.ads.InterstitialAd as FbInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.lorsatix.studmetaldetector.databinding.DsBinding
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
import kotlin.math.roundToInt

class DS : AppCompatActivity(), SensorEventListener {

    var vibrator: Vibrator? = null
    /**
     * Created in onCreate from beep[0], recreated in onSensorChanged if it is null, and released
     * in onDestroy.
     */
    var media_Player: MediaPlayer? = null
    /**
     * Created in onCreate at full volume and released in onDestroy.
     */
    var toneGen1: ToneGenerator? = null
    /**
     * A one-element list of raw sound resources; beep[0] is the clip the player is built from.
     */
    var beep = intArrayOf(R.raw.beep)

    var sensorManager: SensorManager? = null
    // vibration enabled in settings
    var vibrateEnabled = false
    private var interstitialAdYandex: com.yandex.mobile.ads.interstitial.InterstitialAd? = null
    private var interstitialAdLoader: InterstitialAdLoader? = null
    // sound enabled in settings
    var soundEnabled = false
    /**
     * Field strength from the latest magnetometer event, recomputed on each call to
     * onSensorChanged.
     */
    var magnitude = 0.0
    /**
     * Read once in onCreate. When true, no ads are loaded, resumed, paused, destroyed or shown,
     * and back press closes the screen directly.
     */
    var adsstatus = false
    var admobBanner: AdView? = null
    /**
     * Non-null only while an AdMob interstitial is loaded and not yet shown; load callbacks set it
     * and show callbacks clear it.
     */
    var admobIntrestial: InterstitialAd? = null
    /**
     * Created and loaded in onCreate. Its dismissal listener is what closes the screen after a
     * Facebook interstitial.
     */
    var interstitialAd: FbInterstitialAd? = null
    var adView: FbAdView? = null
    var subscribePerrfrences: SubscribePerrfrences? = null
    /**
     * Inflated on first use, which is setContentView in onCreate, so onDestroy and the ad
     * callbacks all reach the same views.
     */
    val binding: DsBinding by lazy {
        DsBinding.inflate(layoutInflater)
    }

    /**
     * Banners and interstitials exist only when ads were set up, so they are destroyed only then.
     * The audio is released with the screen.
     */
    override fun onDestroy() {
        if (adsstatus == false) {
            admobBanner?.destroy()
            adView?.destroy()
            binding.banner.destroy()
            interstitialAd?.destroy()
            interstitialAdLoader?.setAdLoadListener(null)
        }
        media_Player?.release()
        toneGen1?.release()
        super.onDestroy()
    }

    /**
     * Shows at most one interstitial, then closes the screen. A loaded AdMob ad wins. Otherwise a
     * loaded, still-valid Facebook ad is shown. In any other case an AdMob reload is started and a
     * loaded Yandex ad is tried; with no Yandex ad the screen closes at once. Every branch ends in
     * finish, either directly or from an ad's dismiss or failure callback.
     */
    fun adsDisplay() {
        if (admobIntrestial != null) {
            admobIntrestial!!.show(this)
            admobIntrestial!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // After dismissal a fresh AdMob interstitial is requested before the screen
                    // closes.
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        this@DS,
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
                    finish()
                }

                // An ad that cannot be shown is dropped, and the screen closes as without one.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    admobIntrestial = null
                    finish()
                }

                override fun onAdShowedFullScreenContent() {
                    // Cleared as soon as the ad appears so the same ad object is never offered
                    // again; the dismiss or fail callback still closes the screen.
                    admobIntrestial = null
                }
            }
        } else if (interstitialAd != null) {
            if (interstitialAd!!.isAdLoaded) {
                // A Facebook ad that is loaded but invalidated can no longer be shown, so this
                // branch goes to the Yandex fallback instead.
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
                    // The Yandex ad is cleared and its listener detached before finish, on both
                    // dismissal and failure to show.
                    if (interstitialAdYandex != null) {
                        interstitialAdYandex?.setAdEventListener(object :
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

                            override fun onAdImpression(impressionData: ImpressionData?) {}
                        })
                        interstitialAdYandex!!.show(this)

                    } else {
                        finish()
                    }
                } else {
                    // Nothing here calls finish; the screen closes from onInterstitialDismissed,
                    // registered in onCreate.
                    interstitialAd!!.show()
                }
            } else {
                // Reached when the Facebook ad never loaded. Its onError in onCreate does nothing,
                // so the object stays non-null but unloaded.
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
                    interstitialAdYandex?.setAdEventListener(object : InterstitialAdEventListener {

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

                        override fun onAdImpression(impressionData: ImpressionData?) {}
                    })
                    interstitialAdYandex!!.show(this)

                } else {
                    finish()
                }
            }
        } else {
            // Same fallback as above, used when no Facebook interstitial object exists.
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
                interstitialAdYandex?.setAdEventListener(object : InterstitialAdEventListener {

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

                    override fun onAdImpression(impressionData: ImpressionData?) {}
                })
                interstitialAdYandex!!.show(this)

            } else {
                finish()
            }
        }
    }

    private lateinit var banner: BannerAdView

    /**
     * Measures the Yandex banner in density-independent units, using the screen width while the
     * view still has zero width before layout. For example, 1080 px at density 3.0 gives 360,
     * which is rounded to the nearest whole number and passed to stickySize.
     */
    fun getAdSizeYan(): BannerAdSize {
        var width = binding.banner.width
        if (width == 0) {
            width = resources.displayMetrics.widthPixels
        }
        val adWidth = (width / resources.displayMetrics.density).roundToInt()
        return BannerAdSize.stickySize(this, adWidth)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.navigationBarColor = resources.getColor(R.color.secondary)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.secondary)
        SubscribePerrfrences.init(this)
        SettingPerfrences.init(this)
        // The stored flag decides the whole ad setup below; a missing value reads as false, so ads
        // are on by default.
        adsstatus = SubscribePerrfrences.readbool("status", false)!!

        if (adsstatus) {
            binding.bannerContainer.visibility = View.GONE
            binding.adViewContainer.visibility = View.GONE
            binding.banner.visibility = View.GONE
        } else if (!adsstatus) {
            // The completion callback is empty, and the banner load below does not wait for
            // initialization to finish.
            MobileAds.initialize(this) {

            }
            // Posting defers the banner setup until after the view is queued for layout, so adSize
            // can read a real container width; a width that is still 0 falls back to the screen
            // width.
            binding.adViewContainer.post {

                admobBanner = AdView(this)
                admobBanner?.let {
                    it.adUnitId = getString(R.string.admobbanner)

                    // Clears the container so it holds only this banner.
                    binding.adViewContainer.removeAllViews()

                    binding.adViewContainer.addView(it)

                    it.setAdSize(adSize)

                    val adRequest = AdRequest.Builder().build()

                    it.loadAd(adRequest)

                    it.adListener = object : AdListener() {
                        // Only one of the three banner containers is visible at a time; this shows
                        // the AdMob one.
                        override fun onAdLoaded() {
                            binding.bannerContainer.visibility = View.GONE
                            binding.banner.visibility = View.GONE
                            binding.adViewContainer.visibility = View.VISIBLE

                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            // AdMob failed: fall back to a Facebook banner
                            binding.bannerContainer.visibility = View.VISIBLE
                            binding.adViewContainer.visibility = View.GONE
                            binding.banner.visibility = View.GONE
                            // The Facebook banner is built only after AdMob fails, with a fixed 50
                            // dp height.
                            adView = FbAdView(
                                this@DS,
                                resources.getString(R.string.facebookbanner),
                                com.facebook.ads.AdSize.BANNER_HEIGHT_50
                            )
                            binding.bannerContainer.addView(adView)
                            val loadAdConfig = adView!!.buildLoadAdConfig().withAdListener(object : com.facebook.ads.AdListener {
                                override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                                    // Facebook failed too: fall back to a Yandex banner
                                    binding.bannerContainer.visibility = View.GONE
                                    binding.adViewContainer.visibility = View.GONE
                                    binding.banner.visibility = View.VISIBLE
                                    val adRequest = com.yandex.mobile.ads.common.AdRequest.Builder().build()


                                    binding.banner.setAdUnitId("YANDEX_BANNER_AD_UNIT_ID")
                                    // The Yandex banner is sized only when it is needed, after it
                                    // has been made visible.
                                    binding.banner.setAdSize(getAdSizeYan())
                                    binding.banner.loadAd(adRequest)
                                }

                                override fun onAdLoaded(ad: Ad) {
                                    binding.bannerContainer.visibility = View.VISIBLE
                                    binding.adViewContainer.visibility = View.GONE
                                    binding.banner.visibility = View.GONE
                                }

                                override fun onAdClicked(ad: Ad) {}

                                override fun onLoggingImpression(ad: Ad) {}

                            })
                                .build()
                            adView!!.loadAd(loadAdConfig)
                        }
                    }
                }
            }

        }
        // Interstitials from all three networks are requested up front, so that adsDisplay can
        // pick whichever is ready when back is pressed.
        if (adsstatus == false) {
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
            interstitialAd =
                FbInterstitialAd(this, resources.getString(R.string.facebookintrestial))
            val loadAdConfig = interstitialAd!!.buildLoadAdConfig().withAdListener(object :
                InterstitialAdListener {
                override fun onAdClicked(ad: Ad) {}
                // Load errors are ignored here. adsDisplay then sees isAdLoaded as false and takes
                // its fallback path.
                override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {}
                override fun onAdLoaded(ad: Ad) {}
                override fun onLoggingImpression(ad: Ad) {}
                override fun onInterstitialDisplayed(ad: Ad) {}
                // Closes the screen after a Facebook interstitial shown from adsDisplay.
                override fun onInterstitialDismissed(ad: Ad) {
                    finish()

                }

            })
                .build()
            interstitialAd!!.loadAd(loadAdConfig)

            // The loader is kept in a field so onDestroy can detach its listener.
            interstitialAdLoader = InterstitialAdLoader(this).apply {
                setAdLoadListener(object : InterstitialAdLoadListener {
                    override fun onAdLoaded(interstitialAd: com.yandex.mobile.ads.interstitial.InterstitialAd) {
                        // Stores the ad for adsDisplay. A failed load leaves the field null, so
                        // back press will skip Yandex.
                        interstitialAdYandex = interstitialAd

                        // The ad was loaded successfully. Now you can show loaded ad.
                    }

                    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                        // Ad failed to load with AdRequestError.
                    }
                })
            }
            val adRequestConfiguration = AdRequestConfiguration.Builder("YANDEX_INTERSTITIAL_AD_UNIT_ID").build()
            interstitialAdLoader?.loadAd(adRequestConfiguration)
        }

        vibrator = this.getSystemService(VIBRATOR_SERVICE) as Vibrator
        // MAX_VOLUME is the top of the 0–100 range ToneGenerator accepts.
        toneGen1 = ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
        media_Player = MediaPlayer()
        media_Player?.release()
        media_Player = MediaPlayer.create(this, R.raw.beep)
        media_Player?.release()
        // The player that remains is the one built from beep[0], and that is the instance
        // onSensorChanged starts.
        media_Player = MediaPlayer.create(this, beep[0])
        // Only obtained here; listening starts in onResume.
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
    }

    override fun onStart() {
        super.onStart()
        // Orientation
        SettingPerfrences.readbool("key_land", false).also {
            // readbool can return null. In that case neither branch runs and the orientation is
            // left as it was.
            if (it==true) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else if (it==false) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

    }

    /**
     * Settings are read again on every event, so changes made elsewhere take effect on the next
     * reading without restarting the screen.
     */
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        vibrateEnabled = SettingPerfrences.readbool("key_vibrate", true)!!
        soundEnabled = SettingPerfrences.readbool("key_sound", true)!!

        // get the beep value from SettingPreferences
        val beepvalue = SettingPerfrences.readint("beepvalue", 0)
        // handle the sensor change event
        if (sensorEvent.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            val x = sensorEvent.values[0]
            val y = sensorEvent.values[1]
            val z = sensorEvent.values[2]
            // Euclidean length of the three axes, in the platform's microtesla units. For example,
            // x=30, y=40, z=0 gives 50.0.
            magnitude = Math.sqrt((x * x + y * y + z * z).toDouble())
            // The meter gets a truncated whole number, so 47.9 shows as 47.
            binding.digitalmeter.updateSpeed(magnitude.toFloat().toInt())
            // The pattern keeps at most one decimal and drops a trailing zero, so 12.34 shows as
            // "12.3" and 5.0 as "5".
            binding.xValue.text = DecimalFormat("##.#").format(x.toDouble()).toString()
            binding.yValue.text = DecimalFormat("##.#").format(y.toDouble()).toString()
            binding.zValue.text = DecimalFormat("##.#").format(z.toDouble()).toString()
            // With the default threshold of 0, every reading meets the threshold and vibrates
            // whenever vibration is enabled.
            if (magnitude >= beepvalue!!) {
                if (vibrateEnabled) {
                    vibrator!!.vibrate(100)
                }
            }
            // Sound needs a reading at least 10 above the threshold. With beepvalue 40, 40 to 49.9
            // only vibrates, and 50 or more also plays the beep. This path vibrates only when the
            // vibration setting is on.
            if (magnitude >= beepvalue + 10) {
                if (soundEnabled) {
                    if (media_Player == null) {
                        media_Player = MediaPlayer.create(this, beep[0])
                    }
                    media_Player!!.start()
                    if (vibrateEnabled) vibrator!!.vibrate(100)
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, acc: Int) {
    }

    /**
     * With ads on, super is not called here; the screen closes through one of adsDisplay's finish
     * paths instead.
     */
    override fun onBackPressed() {
        if (adsstatus==true) {
            finish()
            super.onBackPressed()
        } else
            adsDisplay()
    }

    override fun onResume() {
        super.onResume()

        if (adsstatus==false) {
            // Banner resume and pause mirror the screen's lifecycle only when ads were set up.
            admobBanner?.resume()
        }
        // Registering here and unregistering in onPause limits readings to the time the screen is
        // in the foreground.
        sensorManager!!.registerListener(
            this,
            sensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    override fun onPause() {
        super.onPause()
        if (adsstatus==false) {
            admobBanner?.pause()
        }
        // unregister the sensor
        sensorManager!!.unregisterListener(this)
    }

    /**
     * Computes an AdMob adaptive banner size for the current orientation from the container width
     * in dp. Unlike getAdSizeYan it truncates: 1080 px at density 2.625 gives 411.43, which
     * becomes 411.
     */
    private val adSize: AdSize
        get() {

            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            var adWidthPixels = binding.adViewContainer.width.toFloat()

            // The container reports 0 width before it is laid out, so the full screen width is
            // used instead.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            val adWidth = (adWidthPixels / density).toInt()

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }
}
