/*
 * Stand-in for com.github.drjacky.imagepicker.constant.ImageProvider (the ImagePicker library), which no
 * registry here serves: where ImagePicker takes the image from.
 */
package com.github.drjacky.imagepicker.constant

enum class ImageProvider {
    GALLERY,
    CAMERA,
    BOTH
}
