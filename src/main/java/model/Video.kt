package model

data class Video(val name: String, val tag: String, val instructor: String, val description: String, val url: String)
