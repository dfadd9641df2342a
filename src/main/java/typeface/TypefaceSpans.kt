/*
 * Caches the app's regular and medium typefaces, and a span for each, in process-wide fields,
 * loading each one on its first request. A span getter gets its typeface through the typeface
 * getter, so asking for a span also fills the typeface cache. When the font resource resolves to
 * null, loading falls back to a system sans-serif family.
 */
package typeface

import android.content.Context
import android.graphics.Typeface
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan
import androidx.core.content.res.ResourcesCompat
import fonts.FontResources

object TypefaceSpans {

    private var regularTypeface: Typeface? = null
    private var mediumTypeface: Typeface? = null

    private var regularTypefaceSpan: MetricAffectingSpan? = null
    private var mediumTypefaceSpan: MetricAffectingSpan? = null

    fun getRegularTypeface(context: Context): Typeface {
        return regularTypeface ?: loadRegularTypeface(context)
    }

    fun getMediumTypeface(context: Context): Typeface {
        return mediumTypeface ?: loadMediumTypeface(context)
    }

    fun getRegularTypefaceSpan(context: Context): MetricAffectingSpan {
        return regularTypefaceSpan ?: TypefaceSpan(getRegularTypeface(context))
            .apply { regularTypefaceSpan = this }
    }

    fun getMediumTypefaceSpan(context: Context): MetricAffectingSpan {
        return mediumTypefaceSpan ?: TypefaceSpan(getMediumTypeface(context))
            .apply { mediumTypefaceSpan = this }
    }

    private fun loadRegularTypeface(context: Context): Typeface {
        // Only the Context from the first load is used; later calls return the cached font
        // whatever context they pass.
        return (ResourcesCompat.getFont(context, FontResources.regular)
            ?: Typeface.create("sans-serif", Typeface.NORMAL))
                .apply { regularTypeface = this }
    }

    private fun loadMediumTypeface(context: Context): Typeface {
        return (ResourcesCompat.getFont(context, FontResources.medium)
            ?: Typeface.create("sans-serif-medium", Typeface.NORMAL))
                .apply { mediumTypeface = this }
    }
}
