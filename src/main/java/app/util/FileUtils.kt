/*
 * Turns a content or file Uri into a filesystem path, copying the content into app-private storage
 * when the Uri gives no usable path. getRealPathFromUri picks a branch first by whether the Uri is
 * a document Uri, then by authority or scheme. Some branches build a path directly. Others copy
 * into cacheDir, or hand off to saveFileToDirectory, which copies into filesDir. Display names are
 * URL-encoded before use as file names, so "my photo.jpg" becomes "my+photo.jpg" and a name
 * containing slashes stays a single path segment. A null result means either an unmatched Uri or a
 * failed copy.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import com.google.android.gms.common.util.IOUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object FileUtils {

    /**
     * Copies the content behind uri into filesDir, or into filesDir/newDirName when newDirName is
     * non-empty, and returns the path of the copy. If the copy throws, the method returns null.
     * The cursor query uses !!, so a null cursor throws out of the method instead of returning
     * null.
     */
    @Throws(UnsupportedEncodingException::class)
    fun saveFileToDirectory(mContext: Context, uri: Uri, newDirName: String): String? {
        val returnCursor: Cursor = mContext.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)!!
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
        // Only the first row supplies the display name used for the file name.
        returnCursor.moveToFirst()

        val name = returnCursor.getString(nameIndex)
        val size = java.lang.Long.toString(returnCursor.getLong(sizeIndex))

        val outputDir: File

        // mkdir creates one level only, so newDirName must name a direct child of filesDir.
        // Example: "app_uploads" with name "a b.pdf" gives <filesDir>/app_uploads/a+b.pdf.
        if (newDirName != "") {
            val dir: File = File(mContext.getFilesDir().toString() + "/" + newDirName)
            if (!dir.exists()) {
                dir.mkdir()
            }
            // Despite its name, outputDir is the destination file itself, not a folder.
            outputDir = File(
                mContext.getFilesDir().toString()
                        + "/" + newDirName + "/"
                        + URLEncoder.encode(name, "utf-8")
            )
        } else {
            outputDir = File(
                mContext.getFilesDir().toString() + "/" +
                        URLEncoder.encode(name, "utf-8")
            )
        }
        // Any exception while opening or copying is logged, the partly written file is deleted and
        // null is returned.
        try {
            val inputStream: InputStream? = mContext.getContentResolver().openInputStream(uri)
            val outputStream = FileOutputStream(outputDir)

            var read: Int
            val buffers = ByteArray(1024)
            // Writing only read bytes keeps stale buffer bytes out of the last short chunk. A null
            // stream makes the !! throw inside the try, which ends in the null return.
            while (inputStream!!.read(buffers).also { read = it } != -1) {
                outputStream.write(buffers, 0, read)
            }

            inputStream.close()
            outputStream.close()

        } catch (e: Exception) {
            timber.log.Timber.i("Exception %s", e.message.toString())
            outputDir.delete()
            return null
        }
        return outputDir.path
    }

    /**
     * Get a file path from a Uri. Content that has no known path is copied
     * into the app's storage and the path of the copy is returned.
     *
     * @param context The context.
     * @param uri     The Uri to query.
     */
    @SuppressLint("NewApi")
    fun getRealPathFromUri(
            context: Context,
            uri: Uri
    ): String? {

        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {

            // Google Drive
            if ("com.google.android.apps.docs.storage" == uri.authority || "com.google.android.apps.docs.storage.legacy" == uri.authority) {
                // The two docs-storage authorities are handled by copying the content into
                // cacheDir under its encoded display name.
                var uriString: String? = null
                val returnCursor: Cursor = context.contentResolver.query(uri, null, null, null, null)!!
                /*
                 * Get the column indexes of the data in the Cursor,
                 *     * move to the first row in the Cursor, get the data,
                 *     * and display it.
                 * */
                val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
                returnCursor.moveToFirst()
                val name = returnCursor.getString(nameIndex)
                val size = java.lang.Long.toString(returnCursor.getLong(sizeIndex))

                val file = File(context.cacheDir, URLEncoder.encode(name, "utf-8"))

                try {
                    val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
                    val outputStream = FileOutputStream(file)
                    // available() is only a hint for the buffer size, capped at 1 MB (1048576
                    // bytes). A hint of 300000 gives a 300000-byte buffer, and 0 gives the full 1
                    // MB. The loop below still reads until end of stream, so the hint never limits
                    // how much is copied.
                    val maxBufferSize = 1 * 1024 * 1024
                    val bytesAvailable: Int = inputStream!!.available()

                    val bufferSize = if (bytesAvailable > 0) Math.min(bytesAvailable, maxBufferSize) else maxBufferSize

                    val buffers = ByteArray(bufferSize)

                    // use closes both streams when the block ends, including when a read or write
                    // throws.
                    inputStream.use { _ ->
                        outputStream.use { output ->
                            var read = inputStream.read(buffers)
                            while (read > 0) {
                                output.write(buffers, 0, read)
                                read = inputStream.read(buffers)
                            }
                            output.flush()
                            output.close()
                        }
                    }
                    timber.log.Timber.i("File Size %s", file.length())
                    inputStream.close()
                    timber.log.Timber.i("File Path %s", file.path)
                    timber.log.Timber.i("File Size %s ", file.length())
                } catch (e: Exception) {
                    timber.log.Timber.i("Exception %s", e.message.toString())
                    file.delete()
                    return null
                }

                uriString = file.path

                return uriString

            } else if ("com.android.externalstorage.documents" == uri.authority) {
                // Document ids here take the form volume:relative/path. "primary:Download/a.pdf"
                // maps to <external storage>/Download/a.pdf, and a bare "primary" maps to the
                // storage root with a trailing slash. Any other volume keeps its id, with every
                // colon turned into a slash under /storage/.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                return if (split[0].equals("primary", ignoreCase = true)) {
                    if (split.size > 1) {
                        Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    } else {
                        Environment.getExternalStorageDirectory().toString() + "/"
                    }
                } else "/storage/" + docId.replace(":", "/")
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                // A null descriptor skips this block and falls through to the final return null.
                val fileDescriptor = context.contentResolver.openFileDescriptor(uri, "r", null)
                if (fileDescriptor != null) {
                    val fileisStream: InputStream = FileInputStream(fileDescriptor.fileDescriptor)
                    val directory = context.cacheDir
                    // Stays at this default when the query returns no cursor.
                    var name = ""

                    val resolver = context.contentResolver
                    val cursor = resolver.query(uri, null, null, null, null)
                    if (cursor != null) {
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        cursor.moveToFirst()
                        name = cursor.getString(nameIndex)
                        cursor.close()
                    }

                    val file = File(directory, URLEncoder.encode(name, "utf-8"))
                    val fos = FileOutputStream(file)
                    IOUtils.copyStream(fileisStream, fos)
                    return file.path
                }
            } else if ("com.android.providers.media.documents" == uri.authority) {
                val id = DocumentsContract.getDocumentId(uri)
                val split = id.split(":").toTypedArray()

                // Media documents are copied into filesDir/app_uploads, and the copy's path is
                // returned.
                return saveFileToDirectory(context, uri, "app_uploads")
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // For the photos content authority, the last path segment is returned as-is, with no
            // copy made.
            return if ("com.google.android.apps.photos.content" == uri.authority) {
                uri.lastPathSegment!!
            } else {

                // Any other content Uri is copied into filesDir/app_uploads.
                return saveFileToDirectory(context, uri, "app_uploads")

            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // File Uris already carry a filesystem path, so it is returned directly.
            return uri.path!!
        }
        // Reached for unmatched schemes, unmatched document authorities and download Uris whose
        // descriptor is null.
        return null
    }
}
