/*
 * Shows a screen with an exit button and, unless the stored subscription flag "status" is true, a
 * banner ad that falls back through three networks. onCreate reads the flag into adsstatus, then
 * tries an AdMob banner; if it fails to load, a Facebook banner is created in bannerContainer, and
 * if that errors, the Yandex banner from the layout is loaded. Each step sets visibility so only
 * the active network's container shows. The lifecycle overrides touch the banners only while
 * adsstatus is false.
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
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.lorsatix.studmetaldetector.databinding.NosensorBinding
import com.lorsatix.studmetaldetector.peref.SettingPerfrences
import com.lorsatix.studmetaldetector.peref.SubscribePerrfrences
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import kotlin.math.roundToInt

class NoSensor : AppCompatActivity() {
    /**
     * Inflated on first access; setContentView in onCreate is that first access, so the views
     * exist before any banner code reads them.
     */
    val binding: com.lorsatix.studmetaldetector.databinding.NosensorBinding by lazy {
        NosensorBinding.inflate(
            layoutInflater
        )
    }
    /**
     * True means the subscription flag is set, so no ads are created and every lifecycle override
     * skips the banners.
     */
    var adsstatus:Boolean=false
    var subscribePerrfrences: SubscribePerrfrences?=null

    var admobBanner: com.google.android.gms.ads.AdView? =null
    /**
     * admobBanner and adView use safe calls because adView stays null unless AdMob failed.
     */
    override fun onDestroy() {

        if (!adsstatus) {
            admobBanner?.destroy()
            adView?.destroy()
            binding.banner.destroy()
        }
        super.onDestroy()
    }

    /**
     * Converts pixels to dp by truncating: for example, an unmeasured container (width 0) on a
     * 1080 px screen at density 2.75 gives 1080 / 2.75 = 392.7, so a 392 dp anchored adaptive
     * banner.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels: Float = binding.adViewContainer.width.toFloat()
        // Fall back to the full screen width while the container is not laid out yet.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

        return adSize
    }

  internal val adSizeYan: BannerAdSize
        get() {
            val width =
                if (binding.banner.width != 0) binding.banner.width else resources.displayMetrics.widthPixels
            // This rounds instead of truncating, so the same 1080 px screen at density 2.75 yields
            // 393 dp here.
            val adWidth = (width / resources.displayMetrics.density).roundToInt()
            return BannerAdSize.stickySize(this, adWidth)
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.navigationBarColor = resources.getColor(R.color.secondary)
        with(window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(R.color.secondary)

        }

        SubscribePerrfrences.init(this)
        SettingPerfrences.init(this)
        // readbool gets false as its default, but the !! still throws if it returns null.
        adsstatus = SubscribePerrfrences.readbool("status", false)!!

        if (adsstatus){
            binding.bannerContainer.visibility = View.GONE
            binding.adViewContainer.visibility = View.GONE
            binding.banner.visibility=View.GONE
        }else{
        // The banner is built and its load is requested right away, without waiting for this
        // initialization callback.
        MobileAds.initialize(this) {}
            admobBanner=com.google.android.gms.ads.AdView(this@NoSensor)

            admobBanner?.let {
                it.adUnitId = getString(R.string.admobbanner)
                binding.adViewContainer.removeAllViews()
                binding.adViewContainer.addView(it)
                // If the container has not been measured yet, its width is 0, and getAdSize uses
                // the screen width.
                val adSize = getAdSize()
                it.setAdSize(adSize)
                val adRequest = AdRequest.Builder().build()
                it.loadAd(adRequest)
                it.adListener = object : com.google.android.gms.ads.AdListener() {
                    override fun onAdClosed() {
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        binding.bannerContainer.visibility = View.VISIBLE
                        binding.adViewContainer.visibility = View.GONE
                        binding.banner.visibility=View.GONE

                        // A new 50 dp-high Facebook banner is created on each AdMob failure;
                        // keeping it in the adView field lets onDestroy release it.
                        adView  = AdView(this@NoSensor, resources.getString(R.string.facebookbanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                        binding.bannerContainer.addView(adView)
                        // Request an ad
                        val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                            // This is the last fallback: it hides the other containers and loads
                            // the layout's Yandex banner, sized by adSizeYan.
                            override fun onError(ad: Ad, adError: AdError) {
                                binding.bannerContainer.visibility=View.GONE
                                binding.adViewContainer.visibility=View.GONE
                                binding.banner.visibility=View.VISIBLE

                                val adRequest = com.yandex.mobile.ads.common.AdRequest.Builder().build()
                                binding.banner.setAdUnitId("YOUR_YANDEX_AD_UNIT_ID")
                                binding.banner.setAdSize(adSizeYan)
                                binding.banner.loadAd(adRequest)
                                }
                            override fun onAdLoaded(ad: Ad) {
                                binding.bannerContainer.visibility = View.VISIBLE
                                binding.adViewContainer.visibility = View.GONE
                                binding.banner.visibility=View.GONE
                            }

                            override fun onAdClicked(ad: Ad) {

                            }

                            override fun onLoggingImpression(ad: Ad) {

                            }
                        }
                        val loadAdConfig = adView!!.buildLoadAdConfig().withAdListener(adListener).build()
                        adView!!.loadAd(loadAdConfig)
                    }

                    // When AdMob succeeds, the Facebook and Yandex containers stay hidden.
                    override fun onAdLoaded() {
                        binding.bannerContainer.visibility = View.GONE
                        binding.banner.visibility=View.GONE
                        binding.adViewContainer.visibility = View.VISIBLE
                    }


                }

            }

        }
        binding.exit.setOnClickListener {
            this@NoSensor.finish()
        }
    }
   private var banner:BannerAdView?=null

    var adView: AdView? =null

    /**
     * Only the AdMob banner is resumed and paused; the Facebook and Yandex banners are just
     * destroyed in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        if (!adsstatus) {
            admobBanner?.resume()
        }
    }

    override fun onPause() {
        if (!adsstatus) {
            admobBanner?.pause()
        }
        super.onPause()

    }
}
