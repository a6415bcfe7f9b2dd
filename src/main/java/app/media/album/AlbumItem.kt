/*
 * A Parcelable value holding an album name, a bucket id and an isAll flag.
 */
package app.media.album

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AlbumItem(
        val name: String,
        val isAll: Boolean,
        val bucketId: String
):Parcelable
