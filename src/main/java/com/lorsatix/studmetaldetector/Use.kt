/*
 * Shows a screen whose only runtime logic is a single banner slot filled through a fallback chain:
 * AdMob first, a Facebook banner if AdMob fails to load, then a Yandex banner if Facebook reports
 * an error. Each ad callback sets the visibility of three containers so that only the one holding
 * the active network's banner is visible. A stored boolean read in onCreate, kept in adsstatus,
 * hides all three containers when true and makes the pause, resume and destroy hooks skip the ad
 * views.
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
import com.lorsatix.studmetaldetector.databinding.UseBinding
import com.lorsatix.studmetaldetector.peref.SubscribePerrfrences
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import kotlin.math.roundToInt

class Use : AppCompatActivity()
{
    /**
     * Stays null until the runnable posted in onCreate runs, so the lifecycle hooks use safe
     * calls; an onPause arriving before then does nothing.
     */
    var admobBanner: com.google.android.gms.ads.AdView? = null

    val binding by lazy {
        UseBinding.inflate(layoutInflater)
    }
    private lateinit var banner: BannerAdView


    var adView: AdView? = null
    var subscribePerrfrences: SubscribePerrfrences? = null
    /**
     * False until onCreate reads the stored value; true means no ad view is created or touched.
     */
    var adsstatus: Boolean = false
    /**
     * Only the AdMob banner is resumed, and any exception from it is swallowed.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (!adsstatus)
            {
                admobBanner?.resume()

            }
        } catch (e: Exception) {
            // Resuming the banner is best effort.
        }
    }
    /**
     * The Facebook view is destroyed only if AdMob failed and one was created; otherwise adView is
     * still null.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!adsstatus)
        {
            admobBanner?.destroy()
            adView?.destroy()
            binding.banner.destroy()
        }
    }

    override fun onPause() {
        super.onPause()

        if(!adsstatus)
        {
            admobBanner?.pause()

        }
    }

    /**
     * Converts pixels to dp for AdMob, e.g. a 1080 px container at density 2.75 gives 392 dp.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        // Reads the AdMob container width; this is nonzero only after layout, which is why
        // onCreate calls this from a posted runnable.
        var adWidthPixels = binding.adViewContainer.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // toInt truncates rather than rounds, so the ad never asks for more width than is
        // available.
        val adWidth = (adWidthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
    /**
     * Sizes the Yandex banner from its own view width, falling back to the screen width; e.g. 1080
     * px at density 2.625 gives 411.43, rounded to 411 dp.
     */
    private fun getAdSizeYan(): BannerAdSize {
        // Получите ширину элемента контейнера до его первой разметки.
        // Если ширина элемента 0, используется ширина устройства.
        val adWidthPixels: Int = binding.banner.width.takeIf { it != 0 }
            ?: resources.displayMetrics.widthPixels
        val adWidth = (adWidthPixels / resources.displayMetrics.density).roundToInt()
        return BannerAdSize.stickySize(this, adWidth)
    }

    override
    fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window.navigationBarColor = resources.getColor(R.color.secondary)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.secondary)
        SubscribePerrfrences.init(this)
        // The !! throws if readbool returns null, so the default false only helps if readbool
        // applies it.
        adsstatus = SubscribePerrfrences.readbool(
            "status",
            false
        )!!
        if (adsstatus)
        {
            binding.bannerContainer.visibility = View.GONE
            binding.adViewContainer.visibility = View.GONE
            binding.banner.visibility = View.GONE




        }

        else {


            MobileAds.initialize(this) {}

            // Deferred to after the container's layout pass so getAdSize sees its real width
            // instead of 0.
            binding.adViewContainer.post {
                // Create a new ad view.
                admobBanner = com.google.android.gms.ads.AdView(this)
                admobBanner!!.adUnitId = getString(R.string.admobbanner)

                // Удалить все предыдущие рекламные вызовы
                binding.adViewContainer.removeAllViews()
                // Clearing first leaves this banner as the container's only child.
                binding.adViewContainer.addView(admobBanner)

                // Определите размер рекламы
                val adSize = getAdSize()

                // Set the ad size for the ad view.
                admobBanner!!.setAdSize(adSize)

                // Create an ad request to load an ad into the ad view.
                val adRequest = AdRequest.Builder().build()
                // Load an ad into the AdMob banner ad view.

                admobBanner!!.loadAd(adRequest)

                admobBanner!!.adListener = object : AdListener() {
                    // A successful AdMob load shows only the AdMob container.
                    override fun onAdLoaded() {

                        binding.bannerContainer.visibility = View.GONE
                        binding.adViewContainer.visibility = View.VISIBLE
                        binding.banner.visibility = View.GONE
                    }

                    override fun onAdOpened() {
                    }

                    // AdMob failure switches to the Facebook container and starts a fixed 50 dp
                    // high Facebook banner.
                    override fun onAdFailedToLoad(adError: LoadAdError) {


                        binding.bannerContainer.visibility = View.VISIBLE
                        binding.adViewContainer.visibility = View.GONE
                        binding.banner.visibility = View.GONE
                        // Kept in a field so onDestroy can release it.
                        adView = AdView(this@Use, resources.getString(R.string.facebookbanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                        binding.bannerContainer.addView(adView)
                        val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                            // On a Facebook error the Yandex banner is shown and loaded; no
                            // listener is attached, so its outcome changes no visibility.
                            override fun onError(ad: Ad, adError: AdError) {


                                binding.bannerContainer.visibility = View.GONE
                                binding.adViewContainer.visibility = View.GONE
                                binding.banner.visibility = View.VISIBLE
                                val adRequest = com.yandex.mobile.ads.common.AdRequest.Builder().build()
                                binding.banner.setAdUnitId("YANDEX_AD_UNIT_ID")

                                // Установить размер рекламы.
                                binding.banner.setAdSize(getAdSizeYan())

                                // Начните загрузку объявления.
                                binding.banner.loadAd(adRequest)



                            }

                            // A Facebook load hides the other two views and shows its container.
                            override fun onAdLoaded(ad: Ad) {


                                binding.bannerContainer.visibility = View.VISIBLE
                                binding.adViewContainer.visibility = View.GONE
                                binding.banner.visibility = View.GONE

                            }

                            override fun onAdClicked(ad: Ad) {}

                            override fun onLoggingImpression(ad: Ad) {}
                        }

                        // The listener travels inside the load config, so it is bound to this load
                        // call before the request starts.
                        adView!!.loadAd(
                            adView!!.buildLoadAdConfig().withAdListener(adListener).build()
                        )

                    }

                    override fun onAdClosed() {
                    }

                    override fun onAdClicked() {

                    }
                }
            }

        }
    }
 }
