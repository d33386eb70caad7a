/*
 * Shows the about screen and, unless the stored boolean "status" is true, fills its banner area
 * through a three-step ad fallback chain. onCreate reads that flag into adsstatus, and onResume,
 * onPause and onDestroy check it again to decide whether to resume, pause or destroy the ad views.
 * On the ad path an AdMob banner loads first. Its failure callback builds an Audience Network
 * banner, and that banner's error callback configures and loads the Yandex banner from the layout.
 * Each load callback shows exactly one of the three containers and hides the other two.
 */
package com.lorsatix.studmetaldetector

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.lorsatix.studmetaldetector.databinding.AboutBinding
import com.lorsatix.studmetaldetector.peref.SubscribePerrfrences
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import kotlin.math.roundToInt

class About: AppCompatActivity() {

    /**
     * Lazy, so layoutInflater is only used once the activity exists; the first access in onCreate
     * inflates the layout that setContentView then attaches.
     */
    val binding by lazy{
        AboutBinding.inflate(layoutInflater)
    }

    private var banner: BannerAdView? = null
    var subscribePerrfrences: SubscribePerrfrences? = null
    var admobBanner: com.google.android.gms.ads.AdView? = null
    var adView: AdView? = null
    /**
     * Set in onCreate and read by the lifecycle methods afterwards; it stays false, the ad path,
     * until the stored flag is read.
     */
    var adsstatus = false

    override fun onDestroy() {

        // Only the ad-enabled path creates or loads these views; with "status" true both made
        // here stay null.
        if(adsstatus == false){
            admobBanner?.destroy()
            adView?.destroy()
            binding.banner.destroy()
        }

        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window.setNavigationBarColor(resources.getColor(R.color.secondary))
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(R.color.secondary)
        }


        // init has to run before readbool; the !! throws if readbool still returns null despite
        // the false default.
        SubscribePerrfrences.init(this)
        adsstatus = SubscribePerrfrences.readbool("status", false)!!

        if (adsstatus == true) {

            binding.bannerContainer.visibility = View.GONE
            binding.adViewContainer.visibility = View.GONE
            binding.banner.visibility = View.GONE


        }else{

            // Initialisation starts without waiting for its callback, and the banner request below
            // is issued straight away.
            MobileAds.initialize(this){}
            admobBanner = com.google.android.gms.ads.AdView(this)
            admobBanner!!.adUnitId = this.getString(R.string.admobbanner)
            // Clearing the container first leaves this banner as its only child.
            binding.adViewContainer.removeAllViews()
            binding.adViewContainer.addView(admobBanner)
            // adSize is evaluated here, after the view is added; if the container has not been
            // laid out yet, its width is 0 and the screen width is used instead.
            admobBanner!!.setAdSize(adSize)
            val adRequest =AdRequest.Builder().build()
            admobBanner!!.loadAd(adRequest)

            admobBanner!!.adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // The AdMob container is hidden and the Audience Network container shown
                    // before the replacement ad has loaded.
                    binding.bannerContainer.visibility = View.VISIBLE
                    binding.adViewContainer.visibility = View.GONE
                    binding.banner.visibility = View.GONE

                    // AdMob failed, fall back to an Audience Network banner
                    adView = AdView(this@About,
                        resources.getString(R.string.facebookbanner),
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                    binding.bannerContainer.addView(adView)
                    val adListener = object : com.facebook.ads.AdListener {
                        override fun onError(ad: Ad, adError: AdError) {
                            // Audience Network failed too, fall back to the Yandex banner
                            binding.bannerContainer.visibility = View.GONE
                            binding.adViewContainer.visibility = View.GONE
                            binding.banner.visibility = View.VISIBLE


                            // Create an ad request
                            val adRequest = com.yandex.mobile.ads.common.AdRequest.Builder().build()

                            // Configure the banner ad view
                            binding.banner.apply {

                                // adSizeYan is computed at this moment from the banner view's
                                // measured width, falling back to the screen width when that is
                                // still 0.
                                binding.banner.setAdUnitId("YOUR_YANDEX_AD_UNIT_ID")
                                binding.banner.setAdSize(adSizeYan)

                                // Start loading the ad
                                binding.banner.loadAd(adRequest)
                            }



                        }

                        override fun onAdLoaded(ad: Ad) {
                            // Ad loaded callback
                            binding.bannerContainer.visibility = View.VISIBLE
                            binding.adViewContainer.visibility = View.GONE
                            binding.banner.visibility = View.GONE
                        }

                        override fun onAdClicked(ad: Ad) {
                        }

                        override fun onLoggingImpression(ad: Ad) {
                        }
                    }
                    // Request an ad
                    adView!!.loadAd(adView!!.buildLoadAdConfig().withAdListener(adListener).build())

                }

                override fun onAdClosed() {}

                // On AdMob success only adViewContainer stays visible, and no fallback network is
                // requested.
                override fun onAdLoaded() {

                    binding.bannerContainer.visibility = View.GONE
                    binding.adViewContainer.visibility = View.VISIBLE
                    binding.banner.visibility = View.GONE


                }
            }

        }



    }

    override fun onResume() {
        super.onResume()

        // Resume and pause are forwarded to the AdMob view only; the other two banners get neither
        // call here.
        if(adsstatus == false) {
            if (admobBanner != null) {
                admobBanner!!.resume()
            }

        }
    }
    override fun onPause() {

        if(adsstatus == false){
            if (admobBanner != null) {
                admobBanner!!.pause()
            }

        }
        super.onPause()
    }

   /**
    * Width in dp for a Yandex sticky banner: the view's pixel width, or the screen width when the
    * view has not been measured, divided by density and rounded. For example, 1080 px at density
    * 2.625 gives 411.43, which rounds to 411 dp.
    */
   internal val adSizeYan: BannerAdSize
        get() {
            var adWidthPixels = binding.banner.width
            if (adWidthPixels == 0) {
                adWidthPixels = resources.displayMetrics.widthPixels
            }
            val adWidth = (adWidthPixels / resources.displayMetrics.density).roundToInt()
            return BannerAdSize.stickySize(this, adWidth)


        }

    /**
     * Derives the AdMob anchored adaptive size the same way but truncates instead of rounding, and
     * takes its metrics from the default display. For example, 1080 / 2.75 = 392.7 becomes 392 dp.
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
}
