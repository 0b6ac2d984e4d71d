/*
 * Maps a Video to a playable URI and to the display model for its detail screen, with the tag
 * colour and subtitle format taken from resources.
 */
package mapper

import android.content.Context
import android.net.Uri
import com.weldaza.sportsethealthandfitness.R
import model.Video

object VideoMappers {

    fun toPlayerModel(video: Video): Uri = Uri.parse(video.url)

    fun toDisplayModel(video: Video, context: Context) = VideoDisplayModel(
        VideoDisplayModel.Tag(video.tag, context.getColor(R.color.videoTag)),
        video.name,
        context.getString(R.string.video_subtitle, video.instructor),
        video.description,
    )
}

data class VideoDisplayModel(val tag: Tag, val title: String, val subtitle: String, val description: String) {
    data class Tag(val text: String, val color: Int)
}
