/*
 * Gson type token for a map from String keys to any values.
 */
package typetokens

import com.google.gson.reflect.TypeToken

class StringObjectMapTypeToken : TypeToken<Map<String, Any>>()
