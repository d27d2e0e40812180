/*
 * Gson type token that keeps the generic PedometerData list type.
 */
package typetokens

import com.google.gson.reflect.TypeToken
import com.dalnero.saht.common.model.PedometerData

class PedometerListTypeToken : TypeToken<List<PedometerData>>()
