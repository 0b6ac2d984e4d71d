/*
 * Draws a circular avatar with Coil: the initials are drawn first, at a size set by the avatar's
 * size, and an image is layered over them when a URL is given.
 */
package com.weldaza.fma.core.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

@Composable
fun Avatar(initials: String, imageUrl: String?, contentDescription: String, size: Dp, textColor: Color, backgroundColor: Color) {
    Box(Modifier.size(size).clip(CircleShape).background(backgroundColor), contentAlignment = Alignment.Center) {
        // Font size follows the avatar, so a 48 dp avatar gives 19.2 sp text.
        BasicText(initials, style = TextStyle(color = textColor, fontSize = (size.value * 0.4f).sp))
        // Box draws later children on top, so a drawn image covers the initials; with no URL only
        // the initials show.
        if (imageUrl != null) {
            AsyncImage(imageUrl, contentDescription, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
    }
}
