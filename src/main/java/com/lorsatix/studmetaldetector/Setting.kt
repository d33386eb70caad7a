/*
 * Runs a settings screen that saves the beep value, vibration, sound and a landscape switch
 * through SettingPerfrences, and restores them in onStart. Unless the "status" flag in
 * SubscribePerrfrences is true, it also fills a banner slot and preloads interstitials from three
 * ad libraries. onCreate copies that flag into adsstatus, which every lifecycle method and the
 * back handler check. The banner falls back from an AdMob adaptive banner to a Facebook banner and
 * then to a Yandex sticky banner, each in its own container. A back press goes through adsDisplay,
 * which shows the first ready interstitial and closes the activity from that ad's callbacks.
 */
package com.lorsatix.studmetaldetector

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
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
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.lorsatix.studmetaldetector.databinding.SettingBinding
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

class Setting : AppCompatActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later use in
     * listeners and lifecycle methods shares this same view tree.
     */
    val binding by lazy {
        SettingBinding.inflate(layoutInflater)
    }

    var subscribePerrfrences: SubscribePerrfrences? = null
    /**
     * Copied from the stored "status" flag in onCreate. While it is true, no ad is created or
     * loaded, the ad containers stay hidden and back closes the screen directly.
     */
    var adsstatus: Boolean = false
    /**
     * Created inside a post() callback once adViewContainer is laid out, so it stays null until
     * then; the lifecycle methods use safe calls for that reason.
     */
    var admobBanner: com.google.android.gms.ads.AdView? = null
    /**
     * Set by the AdMob load callbacks and cleared when the ad is shown or when loading or showing
     * fails, so a non-null value means an ad is ready to show.
     */
    var admobIntrestial: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    var adView: com.facebook.ads.AdView? = null
    /**
     * Loaded in onCreate; adsDisplay shows it only when it is loaded and not invalidated, and its
     * dismissal listener closes the screen.
     */
    var interstitialAd: com.facebook.ads.InterstitialAd? = null
    private var banner: BannerAdView? = null
    private var interstitialAdLoader: InterstitialAdLoader? = null
    /**
     * Delivered by interstitialAdLoader; adsDisplay tries it last and clears it after it is
     * dismissed or fails to show.
     */
    private var interstitialAdYandex: com.yandex.mobile.ads.interstitial.InterstitialAd? = null


    override fun onResume() {
        super.onResume()
        // Any exception from resuming the banner is swallowed, so the screen still resumes.
        try {
            if (!adsstatus) admobBanner?.resume()
        } catch (ex: Exception) {
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banners and the Facebook interstitial, and removes the Yandex loader's
        // listener so a late load result is not delivered to this finished activity.
        if (!adsstatus) {
            admobBanner?.destroy()
            adView?.destroy()
            binding.banner.destroy()
            interstitialAd?.destroy()
            interstitialAdLoader?.setAdLoadListener(null)
        }

    }

    override fun onPause() {
        super.onPause()
        if (!adsstatus) {
            admobBanner?.pause()
        }


    }

    /**
     * Converts the pixel width of adViewContainer to dp for the AdMob anchored adaptive size.
     * Example: 1080 px at density 2.75 gives 392.7, which toInt truncates to 392 dp.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.

        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = binding.adViewContainer.width.toFloat()
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Yandex counterpart that measures binding.banner instead and falls back to the screen width
     * when it has no width yet. It rounds rather than truncates, so 1080 px at density 2.75 gives
     * 393 dp.
     */
    internal fun getAdSizeYan(): BannerAdSize {
        val adWidthPixels = binding.banner.width
        val displayMetrics = resources.displayMetrics
        val adWidth = ((if (adWidthPixels == 0) displayMetrics.widthPixels else adWidthPixels) / displayMetrics.density).roundToInt()
        return BannerAdSize.stickySize(this, adWidth)
    }

    /**
     * Picks an interstitial in this order: a loaded AdMob ad, then a loaded and still valid
     * Facebook ad, then a Yandex ad. With none ready it finishes at once; otherwise the activity
     * closes from the shown ad's dismissal or failure callback, not here.
     */
    fun adsDisplay() {

        if (admobIntrestial != null) {
            admobIntrestial?.show(this)
            admobIntrestial!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                // On dismissal, starts a fresh AdMob load into admobIntrestial and then closes the
                // screen; the load result arrives through its callback after finish has been
                // requested.
                override fun onAdDismissedFullScreenContent() {
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                            this@Setting,
                            resources.getString(R.string.admobintrestial),
                            adRequest,
                            object : InterstitialAdLoadCallback() {
                                override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                                    admobIntrestial = interstitialAd
                                }

                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {

                                    admobIntrestial = null
                                }
                            })
                    finish()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show: the ad is dropped, and the
                    // screen closes as without one.
                    admobIntrestial = null
                    finish()
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    admobIntrestial = null
                }
            }
        } else if (interstitialAd != null && interstitialAd!!.isAdLoaded && !interstitialAd!!.isAdInvalidated) {
            // On this path the screen closes in onInterstitialDismissed, the listener set in
            // onCreate.
            interstitialAd!!.show()
        } else {
            // Neither AdMob nor Facebook had an ad ready, so a new AdMob load is started for a
            // later call. Then the Yandex ad is shown if present; otherwise the screen closes
            // without an interstitial.
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                    this,
                    resources.getString(R.string.admobintrestial),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                            admobIntrestial = interstitialAd
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            admobIntrestial = null
                        }
                    })
            if (interstitialAdYandex != null) {
                // Both dismissal and failure to show remove the listener, drop the ad so the same
                // object is not shown again from here, and close the screen.
                interstitialAdYandex?.setAdEventListener(object : InterstitialAdEventListener {
                    override fun onAdShown() {
                    }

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

                    override fun onAdClicked() {
                    }

                    override fun onAdImpression(impressionData: ImpressionData?) {

                    }


                })
                interstitialAdYandex?.show(this)
            } else finish()

        }
    }

    /**
     * Sets the system bar colours and initialises both preference stores. It then either hides all
     * ad containers or starts the banner fallback chain and the interstitial preloads. Last, it
     * wires the settings controls to save each change.
     */
    override fun onCreate(
            savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.navigationBarColor = resources.getColor(R.color.secondary)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.secondary)
        // Both stores must be initialised before the readbool below and before any preference call
        // in onStart or the control listeners.
        SubscribePerrfrences.init(this)
        SettingPerfrences.init(this)
        val status = SubscribePerrfrences.readbool("status", false)!!
        adsstatus = status

        // With the flag set, all three banner containers are hidden and no ad library is
        // initialised.
        if (adsstatus){
            binding.bannerContainer.visibility= View.GONE
            binding.adViewContainer.visibility= View.GONE
            binding.banner.visibility= View.GONE}
        else {
            // The completion listener is empty; the banner and interstitial loads below start
            // without waiting for it.
            MobileAds.initialize(this, object : OnInitializationCompleteListener {
                override fun onInitializationComplete(initializationStatus: InitializationStatus) {}
            })

            // Posted so the container has been measured and getAdSize can use its real width
            // instead of the screen-width fallback.
            binding.adViewContainer.post {
                // Create a new ad view.
                admobBanner = com.google.android.gms.ads.AdView(this@Setting)

                admobBanner?.setAdUnitId(resources.getString(R.string.admobbanner))

                // Clearing first keeps exactly one AdMob view in the container.
                binding.adViewContainer.removeAllViews()

                binding.adViewContainer.addView(admobBanner)

                val adSize: AdSize = getAdSize()
                // Size the banner to the container width.
                admobBanner!!.setAdSize(adSize)
                // Create an ad request.
                val adRequest = AdRequest.Builder().build()
                // Start loading the ad for the container.
                admobBanner?.loadAd(adRequest)
                // Each callback leaves exactly one container visible: the AdMob one on success,
                // or, on failure, bannerContainer while a Facebook banner is tried.
                admobBanner?.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        binding.bannerContainer.visibility = View.GONE
                        binding.banner.visibility = View.GONE
                        binding.adViewContainer.visibility = View.VISIBLE
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {

                        binding.bannerContainer.visibility = View.VISIBLE
                        binding.adViewContainer.visibility = View.GONE
                        binding.banner.visibility = View.GONE
                        // A Facebook banner of fixed 50 dp height is created and added to
                        // bannerContainer each time this failure callback runs.
                        adView = com.facebook.ads.AdView(this@Setting, resources.getString(R.string.facebookbanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                        binding.bannerContainer.addView(adView)
                        // Create a listener to handle events from the ad view
                        val adViewListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                            // Last fallback: a Yandex sticky banner is loaded into binding.banner,
                            // sized by getAdSizeYan.
                            override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                                // Ad error callback
                                binding.bannerContainer.visibility = View.GONE
                                binding.adViewContainer.visibility = View.GONE
                                binding.banner.visibility = View.VISIBLE
                                val loadAdRequest = com.yandex.mobile.ads.common.AdRequest.Builder().build()
                                binding.banner.setAdUnitId("YANDEX_BANNER_AD_UNIT_ID")
                                binding.banner.setAdSize(getAdSizeYan())
                                binding.banner.loadAd(loadAdRequest)
                            }

                            override fun onAdLoaded(ad: Ad) {
                                binding.bannerContainer.visibility = View.VISIBLE
                                binding.adViewContainer.visibility = View.GONE
                                binding.banner.visibility = View.GONE
                            }

                            override fun onAdClicked(ad: Ad) {

                            }

                            override fun onLoggingImpression(ad: Ad) {
                                // Ad impression logged callback
                            }
                        }
                        adView!!.loadAd(adView!!.buildLoadAdConfig().withAdListener(adViewListener).build())
                    }

                    override fun onAdClicked() {}
                    override fun onAdClosed() {
                    }

                    override fun onAdOpened() {

                    }
                }
            }
        }

        // Preloads all three interstitials so that by the time back is pressed, adsDisplay finds
        // whichever ones are ready.
        if (!adsstatus) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(this, resources.getString(R.string.admobintrestial), adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                    admobIntrestial=interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    admobIntrestial=null
                }
            })
            interstitialAd = com.facebook.ads.InterstitialAd(this, resources.getString(R.string.facebookintrestial))
            // Create a listener to handle events from the interstitial ad
            val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {
                    // Interstitial Ad displayed callback
                }

                override fun onInterstitialDismissed(ad: Ad) {
                    // Closing here completes the back press that showed this ad through
                    // adsDisplay.
                    finish()
                    // Interstitial dismissed callback
                }

                // After a load error interstitialAd stays set but not loaded, so the isAdLoaded
                // check in adsDisplay skips it.
                override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                    // Ad error callback

                }

                override fun onAdLoaded(ad: Ad) {
                    // Interstitial ad is loaded and ready to be displayed

                }

                override fun onAdClicked(ad: Ad) {
                    // Ad clicked callback
                }

                override fun onLoggingImpression(ad: Ad) {
                    // Ad impression logged callback
                }
            }
            interstitialAd!!.loadAd(interstitialAd!!.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build())
            interstitialAdLoader = InterstitialAdLoader(this)
            interstitialAdLoader?.setAdLoadListener(object : InterstitialAdLoadListener {
                override fun onAdLoaded(interstitialAd: com.yandex.mobile.ads.interstitial.InterstitialAd) {
                    interstitialAdYandex = interstitialAd
                }

                // A failed load leaves interstitialAdYandex null, so the last branch of adsDisplay
                // finishes directly.
                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                }
            })
            val adRequestConfiguration = AdRequestConfiguration.Builder("YANDEX_INTERSTITIAL_AD_UNIT_ID").build()
            interstitialAdLoader?.loadAd(adRequestConfiguration)

        }
        // Shows the animation view and plays it at normal speed.
        binding.checksensor.setOnClickListener {
            binding.animationView.visibility = View.VISIBLE
            binding.animationView.playAnimation()
            binding.animationView.speed = 1f
        }

        // The beep value ranges from 40 to 100. Each change is saved under "beepvalue" and shown
        // in beepnumber.
        binding.numberpicket.minValue = 40
        binding.numberpicket.maxValue = 100
        binding.numberpicket.setOnValueChangedListener { picker, oldval, newval ->
            binding.beepnumber.text = newval.toString()
            SettingPerfrences.writeint("beepvalue", newval)
        }
        // Each control saves its checked state as soon as it changes, so nothing needs saving when
        // the screen is left.
        binding.potSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            SettingPerfrences.writebool("key_land", binding.potSwitch.isChecked)
        }
        binding.checkVibrate.setOnCheckedChangeListener { buttonView, isChecked ->
            SettingPerfrences.writebool("key_vibrate", binding.checkVibrate.isChecked)
        }
        binding.checkSound.setOnCheckedChangeListener { buttonView, isChecked ->
            SettingPerfrences.writebool("key_sound", binding.checkSound.isChecked)
        }
    }

    /**
     * Restores the controls from saved settings each time the screen starts; vibration and sound
     * default to on and the landscape switch to off. The change listeners are already set in
     * onCreate, so a restored state that differs from the current one fires them and writes the
     * same value back.
     */
    override fun onStart() {
        super.onStart()
        val vibrateEnabled = SettingPerfrences.readbool("key_vibrate", true)
        val soundEnabled = SettingPerfrences.readbool("key_sound", true)
        val land = SettingPerfrences.readbool("key_land", false)
        if (vibrateEnabled == true) {
            binding.checkVibrate.isChecked = true
        } else {
            binding.checkVibrate.isChecked = false
        }
        if (soundEnabled == true) {
            binding.checkSound.isChecked = true
        } else {
            binding.checkSound.isChecked = false
        }
        if (land == true) {
            binding.potSwitch.isChecked = true
        } else {
            binding.potSwitch.isChecked = false
        }

        // The picker and the label both show the saved value, read with a default of 0 when none
        // has been written.
        val beepValue = SettingPerfrences.readint("beepvalue", 0)
        binding.numberpicket.value = beepValue!!
        binding.beepnumber.text = beepValue.toString()

    }

    /**
     * With ads off, back closes the screen at once; otherwise adsDisplay decides.
     * super.onBackPressed is never called, so closing depends on the finish calls in the ad paths.
     */
    override fun onBackPressed() {
        if (adsstatus) {
            finish()
        } else {
            adsDisplay()
        }

    }
}
