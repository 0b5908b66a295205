/*
 * Gathers several Android helpers whose behavior depends on the type field. They read the
 * advertising ID and the limit-ad-tracking flag from secure settings, start a background
 * initialization task, open an ads menu or a fallback image screen, load a font with variation
 * axes, and build a CallbackAdapter. Most methods read the lateinit context, which only the two
 * context-taking constructors set. launchAdsMenu and showRenderError both end in
 * FallbackImageActivity when no ads menu is opened, and loadTypeface reuses a per-thread Paint to
 * apply the variation settings.
 */
package firetv.ads

import app.network.DispatchTask
import callbacks.Callback
import callbacks.CallbackAdapter
import callbacks.Request
import callbacks.StatusMonitorTask
import startup.Initializer
import startup.EmojiLoader
import startup.NamedThreadFactory
import variation.FontVariationProvider
import fonts.FontRequest
import fonts.FontVariations
import fonts.PaintCache
import fontweight.FontWeightHelper
import paints.TextPaints
import text.TextJoiner
import fontloading.FontLoader
import migration.MigrationRunner
import util.DensityProviders
import logging.Logger2
import units.Density
import chart.ChartMath
import advertising.AdIdProvider
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import com.google.android.gms.internal.atv_ads_framework.zza
import com.google.android.gms.internal.atv_ads_framework.zzad
import com.google.android.gms.internal.atv_ads_framework.zzf
import com.google.android.gms.internal.atv_ads_framework.zzm
import com.google.android.gms.internal.atv_ads_framework.zzn
import com.google.android.tv.ads.controls.FallbackImageActivity
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class FireTvAdsHelper : StatusMonitorTask, Initializer, AdIdProvider, EmojiLoader {
    
    /**
     * Set by each constructor, and 7 when none is given; it decides which context is kept and
     * which CallbackAdapter is built.
     */
    @JvmField
    val type: Int

    /**
     * Reading this before a constructor or caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var context: Context

    override fun getAdvertisingId(): String {
        // An unset setting gives null and a thrown exception is logged; both end as the string
        // UNKNOWN.
        val advertisingId =
            try {
                Settings.Secure.getString(context.contentResolver, "advertising_id")
            } catch (e: Exception) {
                Logger2.info("FireTvAdvertisingIdClient", e.getLocalizedMessage())
                "UNKNOWN"
            }
        val str = advertisingId ?: "UNKNOWN"
        Logger2.info("FireTvAdvertisingIdClient", "Advertising ID = $str")
        return str
    }

    override fun initialize(
        migrationRunner: MigrationRunner
    ) {
        val Builder = NamedThreadFactory(
            "EmojiCompatInitializer", 0
        )
        // Zero core threads, at most one worker and an unbounded deque mean queued tasks run one
        // at a time on a single background thread.
        val executor = ThreadPoolExecutor(
            0,
            1,
            15L,
            TimeUnit.SECONDS,
            LinkedBlockingDeque<Runnable>(),
            Builder
        )
        // Idle threads end after the 15-second keep-alive, so the pool holds no thread once the
        // work is done.
        executor.allowCoreThreadTimeOut(true)
        executor.execute(DispatchTask(this, migrationRunner, executor, 5))
    }

    constructor() {
        type = 7
    }

    constructor(context: Context, i: Int, flag: Boolean) {
        type = i
        this.context = context
    }

    /**
     * Types 5 and 6 store context.applicationContext; every other type stores the passed context
     * itself.
     */
    constructor(context: Context, type: Int) {
        this.type = type
        when (type) {
            5 -> this.context = context.applicationContext
            6 -> this.context = context.applicationContext
            else -> {
                context.javaClass
                this.context = context
            }
        }
    }

    fun launchAdsMenu(fallback: FallbackImages) {
        // The list is cast unchecked to AtcCandidate, and the first candidate whose uri has the
        // query parameter atvatc exactly equal to 1 wins. For example, a uri ending ?atvatc=1
        // matches, while ?atvatc=0, ?atvatc=true or a null uri is skipped.
        val candidates = fallback.images as List<AtcCandidate>
        var atcUri: String? = null
        for (candidate in candidates) {
            val uri = candidate.uri
            if (uri != null) {
                val queryParameter = Uri.parse(uri).getQueryParameter("atvatc")
                if (queryParameter != null && queryParameter.equals("1")) {
                    atcUri = candidate.uri
                    break
                }
            }
        }
        val context: Context = this.context
        if (atcUri != null) {
            try {
                // The intent asks for the ads menu action and carries the chosen uri plus this
                // app's package name as the publisher.
                val putExtra =
                    Intent().setAction("com.google.android.tv.ads.intent.action.LAUNCH_ATC_MENU")
                        .setFlags(268435456)
                        .putExtra("extra_atc_uri", atcUri)
                        .putExtra("extra_publisher_package", context.packageName)
                val defaultTarget: zza = zza.TV_LAUNCHER
                // 按当前电视启动器类型选择打开菜单的方式
                val ordinal = zzad.zza(context).ordinal
                // Ordinal 1 sends the intent to the launcherx package, and 0 or 2 send it to the
                // tvrecommendations package. Ordinals 3 to 5 record an event with zzb(3) and show
                // the render error screen. Any other ordinal returns without opening anything and
                // without reaching the fallback screen.
                if (ordinal == 1) {
                    // Each path records an event through zzf.zzb, built with zza(2) and zzc(3),
                    // before it starts an activity.
                    val logger: zzf = zzf.zza(context)
                    val event: zzm = zzn.zza()
                    event.zza(2)
                    event.zzc(3)
                    logger.zzb(event.zzi() as zzn)
                    context.startActivity(putExtra.setPackage("com.google.android.apps.tv.launcherx"))
                    return
                } else if (ordinal == 0 || ordinal == 2) {
                    val logger: zzf = zzf.zza(context)
                    val event: zzm = zzn.zza()
                    event.zza(2)
                    event.zzc(3)
                    logger.zzb(event.zzi() as zzn)
                    context.startActivity(putExtra.setPackage("com.google.android.tvrecommendations"))
                    return
                } else if (ordinal != 3 && ordinal != 4 && ordinal != 5) {
                    return
                } else {
                    val logger: zzf = zzf.zza(context)
                    val event: zzm = zzn.zza()
                    event.zza(2)
                    event.zzc(3)
                    event.zzb(3)
                    logger.zzb(event.zzi() as zzn)
                    showRenderError()
                    return
                }
            } catch (e: ActivityNotFoundException) {
                val logger: zzf = zzf.zza(context)
                val event: zzm = zzn.zza()
                event.zza(2)
                event.zzc(3)
                event.zzb(2)
                logger.zzb(event.zzi() as zzn)
                showRenderError()
                return
            }
        }
        // Reached only when no candidate matched. An empty list records an event with zzc(2) and
        // zzb(6) and shows the render error; otherwise the whole fallback object is passed to
        // FallbackImageActivity.
        if (candidates.isEmpty()) {
            val logger: zzf = zzf.zza(context)
            val event: zzm = zzn.zza()
            event.zza(2)
            event.zzc(2)
            event.zzb(6)
            logger.zzb(event.zzi() as zzn)
            showRenderError()
            return
        }
        context.startActivity(
            Intent().setClassName(
                context.packageName,
                FallbackImageActivity::class.java.getName()
            ).setFlags(268435456)
                .putExtra("icon_click_fallback_images", fallback)
        )
    }



    fun loadTypeface(
        request: FontRequest?
    ): Typeface? {

        var typeface: Typeface

        // A null or non-FontRequest argument returns null.
        if (request is FontRequest) {
            val context = this.context
            typeface = (if (context.isRestricted) null else FontLoader.load(
                context,
                request.id,
                TypedValue(),
                0,
                null,
                false
            ))!!
            val variations: FontVariations = request.variations
            // Variation settings are applied only on API 26 and above with at least one axis;
            // otherwise the loaded typeface is returned unchanged.
            if (Build.VERSION.SDK_INT >= 26) {
                if (variations.axes.isEmpty() != true) {
                    // The Paint lives in a ThreadLocal, so each thread creates it once and reuses
                    // it. It is reset with TextPaints.reset before this call sets its typeface.
                    val paint = PaintCache.threadLocal
                    var textPaint: android.graphics.Paint? = paint.get() as android.graphics.Paint?
                    if (textPaint == null) {
                        textPaint = android.graphics.Paint()
                        paint.set(textPaint)
                    }


                    TextPaints.reset(textPaint)
                    val paint2: android.graphics.Paint = textPaint
                    textPaint.setTypeface(typeface)
                    var variationSettings = ""

                    val density: Density = DensityProviders.fromContext(context)
                    // 系统字重调整（Android 12 起），无调整时为 0
                    var weightAdjust = 0
                    // Int.MAX_VALUE from getAdjustment is also mapped to 0; any other value is
                    // fetched a second time and used as the adjustment.
                    if (Build.VERSION.SDK_INT >= 31) {
                        weightAdjust = if (FontWeightHelper.getAdjustment(
                                context.resources.configuration
                            ) == Int.MAX_VALUE
                        ) 0 else FontWeightHelper.getAdjustment(
                            context.resources.configuration
                        )
                    }
                     // With no adjustment, TextJoiner formats the axes through a
                     // FontVariationProvider built from the context's density.
                     if (weightAdjust == 0) {
                        val axes = variations.axes
                        val fontVariationProvider = FontVariationProvider(density)

                        variationSettings =
                            TextJoiner.join(
                                axes,
                                null,
                                fontVariationProvider,
                                31
                            )
                    } else {
                        // Otherwise the string is built by hand as 'tag' value pairs joined by
                        // commas, with the adjustment added to the wght axis and the result
                        // clamped to 1..1000. For example, wght 700 and wdth 100 with adjustment
                        // 300 give 'wght' 1000.0,'wdth' 100.0.
                        var hasWeight = false
                        var i = 0
                        val size = variations.axes.size
                        while (i < size) {
                            val axis = variations.axes.get(i)
                            var weight: Float
                            if (axis.tag == "wght") {
                                hasWeight = true
                                weight = ChartMath.clamp(
                                    axis.value + weightAdjust,
                                    1f,
                                    1000.0f
                                )
                            } else {
                                weight = axis.value
                            }
                            if (i != 0) {
                                variationSettings = variationSettings + ","
                            }
                            variationSettings = variationSettings + "'" + axis.tag + "' " + weight
                            i++
                        }
                        // Without a wght axis, one is appended at 400 plus the adjustment, clamped
                        // the same way; wdth 100 with adjustment 300 gives 'wdth' 100.0,'wght'
                        // 700.0.
                        if (!hasWeight) {
                            val clamp: Float = ChartMath.clamp(
                                weightAdjust + 400.0f,
                                1f,
                                1000.0f
                            )
                            if (!variations.axes.isEmpty()) {
                                variationSettings = variationSettings + ","
                            }
                            variationSettings = variationSettings + "'wght' " + clamp
                        }
                    }
                    TextPaints.setVariations(paint2, variationSettings)
                    // The typeface is read back from the paint after TextPaints.setVariations has
                    // applied the settings string.
                    return textPaint.getTypeface()
                }
            }
            return typeface
        }
        return null
    }


    /**
     * Opens FallbackImageActivity in this app's package with render_error_message set to true.
     */
    fun showRenderError() {
        this.context.startActivity(
            Intent().setClassName(
                this.context.packageName,
                FallbackImageActivity::class.java.getName()
            ).setFlags(268435456).putExtra("render_error_message", true)
        )
    }

    override fun isLimitAdTrackingEnabled2(): String {
        var isLimitAdTrackingEnabled: String
        try {
            // Any non-zero stored value becomes the string true and zero becomes false; a missing
            // setting or any other exception yields UNKNOWN.
            isLimitAdTrackingEnabled = (Settings.Secure.getInt(
                    this.context.getContentResolver(), "limit_ad_tracking"
                ) != 0
            ).toString()
        } catch (e: Exception) {
            Logger2.error("FireTvAdvertisingIdClient", "Error checking isLimitAdTrackingEnabled" + e.message)
            isLimitAdTrackingEnabled = "UNKNOWN"
        }
        Logger2.info("FireTvAdvertisingIdClient", "Limit Ad tracking = $isLimitAdTrackingEnabled")
        return isLimitAdTrackingEnabled
    }

    fun createAdapter(request: Request): Callback {
        // Only type 3 builds the adapter with 0; every other type, including the no-argument
        // constructor's 7, uses 2.
        return when (type) {
            3 -> {
                CallbackAdapter(context, 0)
            }
            else -> {
                CallbackAdapter(context, 2)
            }
        }
    }

}
