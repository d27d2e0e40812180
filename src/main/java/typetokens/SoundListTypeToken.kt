/*
 * Gson type token that keeps the generic Sound list type.
 */
package typetokens

import com.google.gson.reflect.TypeToken
import com.dalnero.saht.common.model.Sound

class SoundListTypeToken : TypeToken<List<Sound>>()
