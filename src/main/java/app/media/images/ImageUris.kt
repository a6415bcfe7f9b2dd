/*
 * Exposes the external-storage MediaStore images URI as a Java static field.
 */
@file:JvmName("ImageUris")

package app.media.images

import android.net.Uri
import android.provider.MediaStore

@JvmField
val imagesUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
