package model

data class Staff(val fullName: String, val imageUrl: String?, val bio: String?)
