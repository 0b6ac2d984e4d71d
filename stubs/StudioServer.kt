// Stand-in for the studio's server, which can't be had here: in memory, with the records of
// studio.json. It answers by id; offline, it throws NoNetworkException.
package stubs

import com.weldaza.fma.core.data.remote.exception.NoNetworkException
import model.Staff
import model.User
import model.Video
import org.json.JSONObject

class StudioServer {

    var offline = false

    private val data = JSONObject(javaClass.getResource("/studio.json")!!.readText())

    val users = records("users") { id, it -> User(id, it.getString("name")) }

    val staff = records("staff") { _, it -> Staff(it.getString("fullName"), it.optString("imageUrl").ifEmpty { null }, it.optString("bio")) }

    val videos = records("videos") { _, it ->
        Video(it.getString("name"), it.getString("tag"), it.getString("instructor"), it.getString("description"), it.getString("url"))
    }

    fun users() = answer { users.values.toList() }

    fun staff(siteId: String, staffId: Long) = answer { staff["$siteId/$staffId"] }

    fun video(id: String) = answer { videos[id] }

    private fun <T> answer(record: () -> T?): T {
        if (offline) throw NoNetworkException()
        return record() ?: throw NoSuchElementException("No such record")
    }

    private fun <T> records(name: String, read: (String, JSONObject) -> T): Map<String, T> =
        data.getJSONObject(name).let { all -> all.keys().asSequence().associateWith { read(it, all.getJSONObject(it)) } }
}
