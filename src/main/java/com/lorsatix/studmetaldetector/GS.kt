/*
 * Reads the device magnetometer and shows the field strength as a gauge, a text value in uT and a
 * scrolling line chart, with an optional beep and vibration when the reading passes a stored
 * threshold. onSensorChanged writes each reading into the shared magnitude field, and a background
 * feeder thread posts addEntry to the UI thread every 40 ms, which plots whatever value magnitude
 * holds at that moment. The sensor is registered in onResume and unregistered in onPause. Unless
 * the stored subscription status is true, onCreate loads banners in a Google, then Facebook, then
 * Yandex fallback chain and preloads interstitials from all three SDKs. The back button then goes
 * through adsDisplay, which shows one of those interstitials and closes the screen once it is
 * gone.
 */
package com.lorsatix.studmetaldetector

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
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAdListener
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.lorsatix.studmetaldetector.databinding.GsBinding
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
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Acts as its own SensorEventListener, so onResume passes this to registerListener and
 * magnetometer events arrive in onSensorChanged below.
 */
class GS : AppCompatActivity(), SensorEventListener {

    /**
     * Google interstitial kept after a successful load; adsDisplay tries it first, and it is set
     * back to null once shown or failed so the same object is not shown twice.
     */
    var admobIntrestial: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    /**
     * Facebook interstitial created in onCreate, whose dismissal listener there finishes the
     * activity.
     */
    var interstitialAd: com.facebook.ads.InterstitialAd? = null
    /**
     * Filled only by the Yandex loader's onAdLoaded; while it is null, every fallback path in
     * adsDisplay finishes the screen at once.
     */
    private var interstitialAdYandex: com.yandex.mobile.ads.interstitial.InterstitialAd? = null
    private var interstitialAdLoader: InterstitialAdLoader? = null
    /**
     * Holds one raw resource, read as beep[0] wherever a player is built.
     */
    var beep = intArrayOf(R.raw.beep)
    var vibrator: Vibrator? = null
    private var thread: Thread? = null
    var sensorManager: SensorManager? = null
    private var banner: BannerAdView? = null
    /**
     * Gauge position derived from magnitude divided by 20, for example 50 uT gives 2.5.
     */
    var gaugeValue = 0f
    var toneGen1: ToneGenerator? = null
    var media_Player: MediaPlayer? = null
    var admobBanner: com.google.android.gms.ads.AdView? = null
    var adView: AdView? = null
    var vibrateEnabled: Boolean = false
    var soundEnabled: Boolean = false
    /**
     * Written by onSensorChanged and read by addEntry on every feeder tick; until the first sensor
     * event it stays 0.0, so the chart starts with zeros.
     */
    var magnitude = 0.0
    var subscribePerrfrences: SubscribePerrfrences? = null
    /**
     * Read from the "status" subscription preference; when true, every ad load, pause, resume and
     * destroy step in this class is skipped and the ad containers are hidden.
     */
    var adsstatus: Boolean = false
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy {
        GsBinding.inflate(layoutInflater)
    }

    /**
     * Ad objects are only torn down when ads were set up; clearing the Yandex load listener keeps
     * a load that finishes late from calling back into this destroyed activity.
     */
    override fun onDestroy() {
        if (adsstatus == false) {
            if (admobBanner != null) {
                admobBanner!!.destroy()
            }
            if (adView != null) {
                adView!!.destroy()
            }
            binding.banner.destroy()
            interstitialAd?.destroy()
            interstitialAdLoader?.setAdLoadListener(null)
        }
        // The feeder stops when interrupted, and the audio is released with the screen.
        thread?.interrupt()
        media_Player?.release()
        toneGen1?.release()
        super.onDestroy()
    }

    /**
     * Called from onBackPressed when ads are on; the order of preference is a held Google
     * interstitial, then a loaded and valid Facebook one, then the Yandex one. Each path ends the
     * screen, either right away or from the ad's dismissal or failure callback. In the Google path
     * a new Google interstitial load starts on dismissal, and every other path starts one as it
     * enters.
     */
    fun adsDisplay() {
        if (admobIntrestial != null) {
            admobIntrestial!!.show(this)
            admobIntrestial!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // A new Google interstitial load is started on dismissal, just before the
                    // screen closes.
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        this@GS,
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
                // Clearing the reference as soon as the ad is on screen means a later adsDisplay
                // call will not try to show this object again.
                override fun onAdShowedFullScreenContent() {
                    admobIntrestial = null
                }
            })
        } else if (interstitialAd != null) {
            if (interstitialAd!!.isAdLoaded) {
                // A loaded but invalidated Facebook ad is not shown; the Yandex ad is tried
                // instead.
                if (interstitialAd!!.isAdInvalidated()) {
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
                    if (interstitialAdYandex == null) {
                        finish()
                    } else {
                        // Both failure and dismissal detach the listener, drop the Yandex ad and
                        // finish, so the screen closes once the ad is gone either way.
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
                            override fun onAdImpression(impressionData: ImpressionData?) {}
                        })
                        interstitialAdYandex!!.show(this)
                    }
                } else {
                    // The Facebook listener set in onCreate finishes the activity when this ad is
                    // dismissed.
                    interstitialAd!!.show()
                }
            } else {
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
                if (interstitialAdYandex == null) {
                    finish()
                } else {
                    interstitialAdYandex!!.setAdEventListener(object : InterstitialAdEventListener {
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
                }
            }
        } else {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(this,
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
            if (interstitialAdYandex == null) {
                finish()
            } else {
                interstitialAdYandex!!.setAdEventListener(object : InterstitialAdEventListener {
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
            }
        }
    }

    /**
     * The order matters: preferences are initialised before the status is read, ads are set up
     * from that status, and the chart gets its LineData before feedMultiple starts calling
     * addEntry.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.setNavigationBarColor(resources.getColor(R.color.secondary))
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(resources.getColor(R.color.secondary))

        // Both preference helpers are initialised here, before the readbool calls here and in
        // onSensorChanged.
        SubscribePerrfrences.init(this)
        SettingPerfrences.init(this)
        // With the default false, ads are shown unless a true status has been stored.
        adsstatus = SubscribePerrfrences.readbool("status", false)!!

        if (adsstatus) {
            binding.bannerContainer.visibility = View.GONE
            binding.adViewContainer.visibility = View.GONE
            binding.banner.visibility = View.GONE
        } else {

            MobileAds.initialize(this) {}
            // Posting to the container delays banner creation until after layout, so the adSize
            // getter can read a measured container width instead of its screen-width fallback.
            binding.adViewContainer.post {
                admobBanner = com.google.android.gms.ads.AdView(this)
                binding.adViewContainer.removeAllViews()
                binding.adViewContainer.addView(admobBanner)
                admobBanner!!.setAdUnitId(getString(R.string.admobbanner))
                admobBanner!!.setAdSize(adSize)
                val adRequest: AdRequest = AdRequest.Builder().build()
                admobBanner!!.loadAd(adRequest)
                // Exactly one of the three containers is left visible: the Google one on success,
                // the Facebook one if Google fails, and the Yandex banner if Facebook reports an
                // error.
                admobBanner!!.setAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        binding.bannerContainer.visibility = View.GONE
                        binding.banner.visibility = View.GONE
                        binding.adViewContainer.visibility = View.VISIBLE
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        binding.bannerContainer.visibility = View.VISIBLE
                        binding.adViewContainer.visibility = View.GONE
                        binding.banner.visibility = View.GONE
                        // The Facebook banner is only created after the Google banner fails, so
                        // adView stays null otherwise, which is why onDestroy checks it first.
                        adView = AdView(
                            this@GS,
                            resources.getString(R.string.facebookbanner),
                            com.facebook.ads.AdSize.BANNER_HEIGHT_50
                        )
                        binding.bannerContainer.addView(adView)
                        val adListener: com.facebook.ads.AdListener =
                            object : com.facebook.ads.AdListener {
                                override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                                    binding.bannerContainer.visibility = View.GONE
                                    binding.adViewContainer.visibility = View.GONE
                                    binding.banner.visibility = View.VISIBLE
                                    val adRequest: com.yandex.mobile.ads.common.AdRequest =
                                        com.yandex.mobile.ads.common.AdRequest.Builder().build()
                                    binding.banner.setAdUnitId("R-M-XXXXXXXX-1")
                                    // If the Yandex banner has not been measured yet, adSizeYan
                                    // uses the screen width instead.
                                    binding.banner.setAdSize(adSizeYan)
                                    binding.banner.loadAd(adRequest)
                                }

                                override fun onAdLoaded(ad: Ad) {
                                    binding.bannerContainer.visibility = View.VISIBLE
                                    binding.adViewContainer.visibility = View.GONE
                                    binding.banner.visibility = View.GONE
                                }

                                override fun onAdClicked(ad: Ad) {}
                                override fun onLoggingImpression(ad: Ad) {}
                            }
                        val loadAdConfig =
                            adView!!.buildLoadAdConfig().withAdListener(adListener).build()
                        adView!!.loadAd(loadAdConfig)
                    }

                    override fun onAdOpened() {}
                    override fun onAdClosed() {}
                    override fun onAdClicked() {}
                })
            }
        }

        // All three interstitials are requested up front so adsDisplay has something to show when
        // back is pressed.
        if (adsstatus == false) {
            val adRequest: AdRequest = AdRequest.Builder().build()
            InterstitialAd.load(this,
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
            interstitialAd = com.facebook.ads.InterstitialAd(
                this,
                resources.getString(R.string.facebookintrestial)
            )
            val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {}
                // Dismissing the Facebook interstitial closes this screen.
                override fun onInterstitialDismissed(ad: Ad) {
                    finish()
                }

                override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {}
                override fun onAdLoaded(ad: Ad) {}
                override fun onAdClicked(ad: Ad) {}
                override fun onLoggingImpression(ad: Ad) {}
            }
            val loadAdConfig =
                interstitialAd!!.buildLoadAdConfig().withAdListener(interstitialAdListener)
                    .build()
            interstitialAd!!.loadAd(loadAdConfig)
            // A successful Yandex load is stored in interstitialAdYandex; a failed one leaves it
            // null, and adsDisplay then finishes without showing it.
            interstitialAdLoader = InterstitialAdLoader(this)
            interstitialAdLoader!!.setAdLoadListener(object : InterstitialAdLoadListener {
                override fun onAdLoaded(interstitialAd: com.yandex.mobile.ads.interstitial.InterstitialAd) {
                    interstitialAdYandex = interstitialAd
                }

                override fun onAdFailedToLoad(adRequestError: AdRequestError) {}
            })

            val adRequestConfiguration = AdRequestConfiguration.Builder("R-M-XXXXXXXX-2").build()

            interstitialAdLoader?.loadAd(adRequestConfiguration)
        }
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        toneGen1 = ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
        media_Player = MediaPlayer()
        media_Player?.release()
        media_Player = MediaPlayer.create(this, R.raw.beep)
        media_Player?.release()
        media_Player = MediaPlayer.create(this, beep[0])


        // Only the service is fetched here; the listener is registered in onResume.
        sensorManager =  getSystemService(SENSOR_SERVICE) as SensorManager

        binding.memGraph.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {}
            override fun onNothingSelected() {}
        })
        binding.memGraph.description.isEnabled = true
        binding.memGraph.setTouchEnabled(true)
        binding.memGraph.isDragEnabled = true
        binding.memGraph.setScaleEnabled(true)
        binding.memGraph.setDrawGridBackground(false)
        binding.memGraph.setPinchZoom(true)
        binding.memGraph.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        // The chart starts with no data set; addEntry creates it on the first feeder tick.
        val data = LineData()
        data.setValueTextColor(Color.WHITE)
        binding.memGraph.data = data
        binding.memGraph.description.text = resources.getString(R.string.axis_desc_time)
        binding.memGraph.description.textColor = Color.WHITE
        val leg: Legend = binding.memGraph.legend
        leg.form = Legend.LegendForm.LINE
        leg.textColor = Color.WHITE
        val xl: XAxis = binding.memGraph.xAxis
        xl.textColor = Color.WHITE
        xl.setDrawGridLines(false)
        xl.setAvoidFirstLastClipping(true)
        xl.isEnabled = true
        val leftAxis: YAxis = binding.memGraph.axisLeft
        leftAxis.textColor = Color.WHITE
        // The plotted value is a square root and never negative, so the axis starts at zero.
        leftAxis.axisMinimum = 0f

        leftAxis.setDrawGridLines(true)
        leftAxis.gridColor = Color.WHITE

        val rightAxis: YAxis = binding.memGraph.axisRight
        // The single series is bound to the left axis, so the right one is turned off.
        rightAxis.isEnabled = false
        // Started last, once memGraph.data exists for addEntry to read.
        feedMultiple()

    }

    /**
     * The settings are read again on every event, so changes to sound, vibration or threshold take
     * effect without restarting the screen; the threshold defaults to 0.
     */
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        vibrateEnabled = SettingPerfrences.readbool("key_vibrate", true)!!
        soundEnabled = SettingPerfrences.readbool("key_sound", true)!!
        val min = SettingPerfrences.readint("beepvalue", 0)

        when (sensorEvent.sensor.getType()) {
            Sensor.TYPE_MAGNETIC_FIELD -> {
                val x: Float = sensorEvent.values.get(0)
                val y: Float = sensorEvent.values.get(1)
                val z: Float = sensorEvent.values.get(2)
                // Length of the three-axis field vector in uT; for example x=30, y=40, z=0 gives
                // 50.
                magnitude = sqrt((x * x + y * y + z * z).toDouble())
                // Scaled for the gauge: a 50 uT reading moves the needle to 2.5.
                gaugeValue = magnitude.toFloat() / 20
                binding.speedometer.setSpeedAt(gaugeValue)
                binding.actualValue.setText(magnitude.toInt().toString() + "uT")
                // readings above 50 and up to 60 uT do not trigger the alert
                if (magnitude <= 50.0 || magnitude > 60.0) {
                    // Together with the range check above, a threshold of 40 alerts at 45 and 65
                    // but not at 55, and a threshold of 70 does not alert at 65.
                    if (magnitude >= min!!) {
                        // A player is created again if the field is null when an alert is due.
                        if (media_Player == null) {
                            media_Player = MediaPlayer.create(
                                this@GS,
                                beep[0]
                            )
                        }
                        // The beep and the 100 ms vibration, each when its setting is on, fire
                        // on every qualifying sensor event, so alerts repeat at the sensor
                        // delivery rate.
                        if (soundEnabled) media_Player!!.start()
                        if (vibrateEnabled) vibrator!!.vibrate(100)
                    }
                }
            }
        }
    }

    /**
     * Builds the one white line series, bound to the left axis, with point circles and value
     * labels turned off so only the trace is drawn.
     */
    private fun createSet(): LineDataSet {
        val seriesResult = LineDataSet(null, "Metal Detection")
        seriesResult.axisDependency = YAxis.AxisDependency.LEFT
        seriesResult.color = Color.WHITE
        seriesResult.setDrawCircles(false)
        seriesResult.lineWidth = 2f
        seriesResult.fillAlpha = 650
        seriesResult.fillColor = Color.RED
        seriesResult.highLightColor = Color.rgb(244, 117, 117)
        seriesResult.valueTextColor = Color.WHITE
        seriesResult.valueTextSize = 20f
        seriesResult.setDrawValues(false)
        return seriesResult
    }

    /**
     * Runs on the UI thread through the feeder; the x value is the series' entry count before
     * adding, so after three points the next one lands at x=3 and x counts samples, not seconds.
     */
    private fun addEntry() {
        val data: LineData = binding.memGraph.data
        var set = data.getDataSetByIndex(0)
        if (set == null) {
            set = createSet()
            // The series is created on first use because the LineData set in onCreate starts
            // empty.
            data.addDataSet(set)
        }
        data.addEntry(
            Entry(set.entryCount.toFloat(), magnitude.toFloat()),
            0
        )
        data.notifyDataChanged()
        binding.memGraph.notifyDataSetChanged()
        // Shows at most 120 points, about 4.8 seconds at one point every 40 ms, and scrolls so the
        // newest point stays in view.
        binding.memGraph.setVisibleXRangeMaximum(120f)
        binding.memGraph.moveViewToX(data.entryCount.toFloat())
    }

    /**
     * Interrupts any earlier feeder so only one runs, then posts addEntry and sleeps 40 ms in a
     * loop, about 25 points a second. An interrupt that arrives outside the sleep leaves the
     * interrupted flag set, so the next sleep throws at once and the loop still ends. The thread
     * is not tied to sensor registration, so while paused it keeps appending the last stored
     * magnitude.
     */
    private fun feedMultiple() {
        if (thread != null) thread!!.interrupt()
        val runnable = Runnable { addEntry() }
        thread = Thread {
            while (true) {
                runOnUiThread(runnable)
                try {
                    Thread.sleep(40)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    break
                }
            }
        }
        thread!!.start()
    }

    override fun onResume() {
        super.onResume()
        // The banner can still be null here if the posted setup has not run yet, and the safe call
        // skips it then.
        if (adsstatus == false) admobBanner?.resume()
        // Registering here and unregistering in onPause keeps the sensor off while the screen is
        // not in the foreground.
        sensorManager!!.registerListener(
            this, sensorManager!!.getDefaultSensor(
                Sensor.TYPE_MAGNETIC_FIELD
            ), SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    override fun onPause() {
        super.onPause()
        if (adsstatus == false) admobBanner?.pause()
        // Unregisters this listener from all sensors, matching the registration in onResume.
        sensorManager!!.unregisterListener(this)
    }

    /**
     * Accuracy changes are ignored; every reading is used as it arrives.
     */
    override fun onAccuracyChanged(sensor: Sensor?, i: Int) {}

    /**
     * Adaptive banner width in dp is the container width in pixels divided by density, truncated;
     * for example 1080 px at density 2.75 gives 392, and a width of 0 before layout falls back to
     * the screen width.
     */
    private val adSize: AdSize
        get() {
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

    /**
     * Same width calculation for the Yandex banner, but rounded instead of truncated, so 1080 px
     * at density 2.75 gives 393.
     */
    val adSizeYan: BannerAdSize
        get() {

            var adWidthPixels = binding.banner.width
            if (adWidthPixels == 0) {
                adWidthPixels = resources.displayMetrics.widthPixels

            }
            val adWidth = (adWidthPixels / resources.displayMetrics.density).roundToInt()

            return BannerAdSize.stickySize(this, adWidth)
        }

    /**
     * Subscribers leave at once; otherwise adsDisplay decides when the screen closes, either
     * straight away or after an interstitial.
     */
    override fun onBackPressed() {
        if (adsstatus == true) {
            finish()
            super.onBackPressed()
        } else {
            adsDisplay()
        }
    }


}
