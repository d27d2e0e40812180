/*
 * Gson type token that keeps the generic HeartRateMonitorData list type.
 */
package typetokens

import com.google.gson.reflect.TypeToken
import com.dalnero.saht.common.model.HeartRateMonitorData

class HeartRateListTypeToken : TypeToken<List<HeartRateMonitorData>>()
