/*
 * Runs the Adjust OAID reader and the Adjust Huawei referrer reader for one context in a single
 * call.
 */
package analytics3

import android.content.Context
import com.adjust.sdk.huawei.AdjustHuaweiReferrer
import com.adjust.sdk.oaid.AdjustOaid

object AttributionIdReader {

    fun readReferrers(context: Context) {
        AdjustOaid.readOaid(context)
        AdjustHuaweiReferrer.readHuaweiReferrer(context)
    }
}
