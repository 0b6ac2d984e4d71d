/*
 * Plain data for users, staff and videos; a staff member's image URL and bio may be absent.
 */
package model

data class User(val id: String, val name: String)

data class Staff(val fullName: String, val imageUrl: String?, val bio: String?)

data class Video(val name: String, val tag: String, val instructor: String, val description: String, val url: String)
