package com.miretia.solution.utils

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * A base64 image as the server sends it, with or without a "data:image/...;base64," prefix.
 */
fun decodeEncodedQrCode(encoded: String): Bitmap {
    val bytes = Base64.decode(encoded.substringAfter(","), Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

/**
 * Saves the bitmap in the cache folder and builds an ACTION_SEND of it for Google Pay. The file is
 * shared through the app's FileProvider, so Google Pay gets read access to it only.
 */
fun getIntentToShareBitmapForGooglePay(bitmap: Bitmap, context: Context): Intent {
    val file = File(context.cacheDir, "images/qr_code.png")
    file.parentFile?.mkdirs()
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "image/png"
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    intent.setPackage("com.google.android.apps.nbu.paisa.user")
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    return intent
}

fun isAppInstalled(context: Context, packageName: String): Boolean {
    return try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * The same non-cancelable progress_dialog_layout dialog that MireTiaActivity shows.
 */
fun progressDialog(context: Context): Dialog {
    val dialog = Dialog(context)
    dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.progress_dialog_layout, null))
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    return dialog
}

fun copyToClipboard(text: String, context: Context) {
    // Empty text copies nothing and shows no toast, as in AddMoneyToWallet.copyToClipboard.
    if (text.isNotEmpty()) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", text))
        CommonCodes.showShortToastMessage(context, "Copied to clipboard")
    }
}

fun navigateToWhatsApp(context: Context?): Intent {
    return CommonCodes.navigateToWhatsApp(context)
}

/**
 * Downloads the file at url into the cache folder with its own OkHttp client and returns a
 * FileProvider uri for it, or null when the server gives no file.
 */
suspend fun getUriFromUrlWithCustomClient(context: Context, url: String): Uri? = withContext(Dispatchers.IO) {
    val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
        val body = response.body
        if (!response.isSuccessful || body == null) return@withContext null
        val file = File(context.cacheDir, "downloads/" + (Uri.parse(url).lastPathSegment ?: "file"))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { body.byteStream().copyTo(it) }
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }
}
