// Stand-in for the studio's server, which can't be had here: an in-memory server whose records come
// from studio.json (beside this file) and from calls, answered by id.
package stubs

import model.User
import org.json.JSONArray
import org.json.JSONObject

class StudioServer {

    private val data = JSONObject(javaClass.getResource("/studio.json")!!.readText())

    private val users = data.getJSONArray("users").objects().map { User(it.getString("id"), it.getString("name")) }

    /** The account holder first, then the family members. */
    fun users() = users

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
}
