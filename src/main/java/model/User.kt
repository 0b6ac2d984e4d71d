package model

data class User(val id: String, val name: String)
