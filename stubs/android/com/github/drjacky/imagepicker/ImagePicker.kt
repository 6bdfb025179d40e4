/*
 * Stand-in for com.github.drjacky.imagepicker.ImagePicker (the ImagePicker library), which no registry here
 * serves. Only what KycActivity and KycImagesActivity call. The intent it builds goes to the camera
 * (MediaStore.ACTION_IMAGE_CAPTURE) or to a gallery pick (Intent.ACTION_GET_CONTENT for any image type); the app
 * launches it and reads the chosen image's Uri from the result's data. With ImageProvider.BOTH,
 * createIntentFromDialog first asks which of the two to use. crop() and cropFreeStyle() are accepted, but
 * this stand-in has no crop screen: the image comes back whole.
 */
package com.github.drjacky.imagepicker

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.provider.MediaStore
import com.github.drjacky.imagepicker.constant.ImageProvider

class ImagePicker {
    companion object {
        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }

    class Builder(private val activity: Activity) {
        private var provider = ImageProvider.BOTH

        fun provider(provider: ImageProvider): Builder {
            this.provider = provider
            return this
        }

        fun cameraOnly(): Builder = provider(ImageProvider.CAMERA)

        fun galleryOnly(): Builder = provider(ImageProvider.GALLERY)

        fun crop(): Builder = this

        fun cropFreeStyle(): Builder = this

        fun createIntent(): Intent = intentFor(provider)

        fun createIntentFromDialog(onResult: (Intent) -> Unit) {
            if (provider != ImageProvider.BOTH) {
                onResult(createIntent())
                return
            }
            AlertDialog.Builder(activity)
                .setTitle("Pick image from")
                .setItems(arrayOf("Camera", "Gallery")) { _, which ->
                    onResult(intentFor(if (which == 0) ImageProvider.CAMERA else ImageProvider.GALLERY))
                }
                .show()
        }

        private fun intentFor(provider: ImageProvider): Intent = when (provider) {
            ImageProvider.CAMERA -> Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            ImageProvider.GALLERY -> Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            ImageProvider.BOTH -> Intent.createChooser(intentFor(ImageProvider.GALLERY), null)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(intentFor(ImageProvider.CAMERA)))
        }
    }
}
