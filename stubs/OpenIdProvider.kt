// Stand-in for the maker's connect library, which no registry serves: the sign-in providers.
package com.mindbodyonline.connect.utils

enum class OpenIdProvider { APPLE, GOOGLE, FACEBOOK }
