@file:JvmName("UserKt")

package app.extension

import app.model.UserAccount
import com.google.gson.Gson
import com.sysarel.fleetapi.model.User
import org.json.JSONObject

/**
 * The back end's user as the app's account, read the way the legacy client reads a user reply
 * (Gson's field names are the back end's).
 */
fun User.toUserAccount(): UserAccount = UserAccount.fromJSON(JSONObject(Gson().toJson(this)))
