/*
 * Argument holders for video, class and appointment details; each is read from a bundle under the
 * key named after its field.
 */
package com.weldaza.fma.feature.home.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoDetailsArgs(val videoId: String?) : NavArgs {
    companion object {
        /**
         * An absent videoId reads as null, while an absent long id reads as 0.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = VideoDetailsArgs(bundle.getString("videoId"))
    }
}

data class ClassDetailsArgs(val classId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ClassDetailsArgs(bundle.getLong("classId"))
    }
}

data class AppointmentDetailsArgs(val appointmentId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AppointmentDetailsArgs(bundle.getLong("appointmentId"))
    }
}
