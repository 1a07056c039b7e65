/*
 * Lets a user pick an image from the camera or a gallery chooser, stages it as a "<uuid>-temp"
 * file under a subdirectory of the app's private files directory, and reports progress and results
 * to an optional listener. showImagePicker starts either activity. The host activity must then
 * pass its activity results to handleResult and its permission results to handlePermissionResult,
 * which read the imagePath and intentFromGallery state set earlier. Gallery content is copied on
 * the IO dispatcher while loading is shown. The companion helpers later promote, check or delete
 * that temp file beside the final file, which is named by the uuid alone.
 */
package app.invoice.managers

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.util.FileUtils
import com.zenladex.invoice.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagePicker(
    val activity: Activity,
    val uuid: String,
    val destPath: String,
    val listener: ImagePickerListener?
) {

    val context: Context = activity
    /**
     * Request code for the storage permission prompt, matched in handlePermissionResult; the
     * activity results use the literal codes 101 (gallery) and 102 (camera).
     */
    private val PERMISSION_REQUEST_CODE = 125
    /**
     * Path of the camera's temp file, set in openCamera and read or deleted when result 102
     * arrives.
     */
    private var imagePath: String? = null
    /**
     * Gallery result held while the permission prompt is open, so handlePermissionResult can
     * finish the copy.
     */
    private var intentFromGallery: Intent? = null

    /**
     * Creates the directory on demand so temp files and lookups always have a parent.
     */
    private fun getOutputDir(): File {
        val dir = File(context.filesDir, destPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * One fixed name per uuid, so a camera shot and a gallery copy write the same file; uuid "abc"
     * gives "abc-temp".
     */
    fun getTempFile(): File {
        return File(getOutputDir(), "$uuid-temp")
    }

    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Returns without any listener callback when no app can handle image capture.
        takePictureIntent.resolveActivity(context.packageManager) ?: return

        var photoFile: File? = null
        try {
            photoFile = getTempFile()
            photoFile.createNewFile()
            imagePath = photoFile.absolutePath
        } catch (ex: IOException) {
            // A null file skips the launch, so no camera activity starts when the file can't be
            // created.
            photoFile = null
        }

        // Continue only if the File was successfully created
        if (photoFile != null) {
            // The camera gets a content URI instead of a raw path because the file lies in
            // app-private storage.
            val photoURI = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", photoFile)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

            activity.startActivityForResult(takePictureIntent, 102)
        }
    }

    private fun openGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        activity.startActivityForResult(Intent.createChooser(intent,"Select Picture"), 101)
    }

    fun showImagePicker() {
        val items = arrayOf<CharSequence>(
            context.getString(R.string.take_photo),
            context.getString(R.string.choose_gallery),
            context.getString(R.string.clear_image),
            context.getString(R.string.cancel))

        val builder = AlertDialog.Builder(context)
        // Indices follow the items array; index 3 (cancel) only dismisses the dialog.
        builder.setItems(items, DialogInterface.OnClickListener() { dialog, item ->
            when (item) {
                0 -> openCamera()
                1 -> openGallery()
                2 -> listener?.onImageCleared()
                else -> {}
            }
            dialog.dismiss()
        })
        builder.show()
    }

    /**
     * Null fileName or a file that doesn't exist both give null; the output directory is created
     * as a side effect.
     */
    fun getDefaultPath(fileName: String?) : String? {
        val file = if (fileName != null) File(getOutputDir(), fileName) else null
        return if (file != null && file.exists()) file.absolutePath else null
    }

    /**
     * Returns false for foreign request codes and cancelled gallery picks, so the caller can
     * handle them; camera results always count as handled.
     */
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        var isHandled = true
        when (requestCode) {
            102 -> {
                if (resultCode == Activity.RESULT_OK) {
                    listener?.onImageReady(imagePath, uuid)
                } else {
                    // A cancelled capture removes the temp file created before launch.
                    FileUtils.deleteFile(imagePath)
                }
            }
            101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val uri = data?.data
                    if (uri == null) {
                        listener?.showError(context.getString(R.string.invalid_file_msg))
                        // Still true, since the result was consumed even though no image came
                        // back.
                        return true
                    }

                    // Probe whether the picked content can be read without extra permission
                    var needsPermission = false
                    try {
                        // The stream opened by this probe is closed unread; only whether opening
                        // throws matters.
                        context.contentResolver.openInputStream(uri)?.close()
                        needsPermission = false
                    } catch (ex: Exception) {
                        needsPermission = true
                        ex.printStackTrace()
                    }

                    // When opening failed, the picked intent is kept and storage permission is
                    // requested if not granted; with the permission held, the file is unreadable.
                    if (needsPermission) {
                        // Kept so the pick can be replayed once the permission is granted.
                        intentFromGallery = data
                        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_REQUEST_CODE)
                        } else {
                            listener?.showError(context.getString(R.string.invalid_file_msg))
                        }
                    } else {
                        handleGalleryPickFileCopy(data)
                    }
                } else {
                    isHandled = false
                }
            }
            else -> isHandled = false
        }
        return isHandled
    }

    /**
     * Completes the gallery pick that waited for the storage permission, once it is granted.
     */
    fun handlePermissionResult(requestCode: Int, grantResults: IntArray) {
        // Only the first grant result is checked, matching the single permission requested; on
        // denial nothing happens.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            handleGalleryPickFileCopy(intentFromGallery)
        }
    }

    private fun handleGalleryPickFileCopy(data: Intent?) {
        // Runs on the main dispatcher so listener calls happen on the UI thread; copyFile itself
        // switches to IO.
        GlobalScope.launch(Dispatchers.Main) {

            listener?.showLoading(context.getString(R.string.loading_msg))

            val uri = data?.data
            val copiedFile = copyFile(uri)

            // Loading is hidden whether or not a file was produced; a null copy ends with no
            // further callback.
            listener?.hideLoading()

            copiedFile?.let {
                listener?.onImageReady(it.absolutePath, uuid)
            }
        }
    }

    /**
     * Returns null for a null uri or when the resolver yields no stream; otherwise the temp file
     * holding the copied bytes.
     */
    private suspend fun copyFile(uri: Uri?): File? = withContext(Dispatchers.IO) {
        if (uri == null)
            return@withContext null

        val inputStream = context.contentResolver.openInputStream(uri)
        inputStream?.use {

            val outputFile = getTempFile()
            FileOutputStream(outputFile).use { output ->
                val buffer = ByteArray(1024 * 8)
                var byteCount: Long = 0
                var bytes = inputStream.read(buffer)
                // read returns -1 at end of stream; a 20000-byte image takes reads of 8192, 8192
                // and 3616 bytes before that.
                while (bytes >= 0) {
                    output.write(buffer, 0, bytes)
                    byteCount += bytes
                    bytes = inputStream.read(buffer)
                }
            }
            // The use block closes the input stream and yields the written file as its value.
            outputFile
        }
    }

    /**
     * Static helpers work from paths alone, so callers can commit or clean up without a picker
     * instance.
     */
    companion object ImageFiles {

        // Promote a temporary file to final if the temp file exists.
        // If filePath is null or empty, the final file is deleted instead.
        fun commitTempFile(context: Context, destPath: String, filePath: String?, uuid: String?) {
            val outputDir = File(context.filesDir, destPath)
            val destFile = File(outputDir, uuid)
            if (filePath == null || filePath.isEmpty()) {
                FileUtils.deleteFile(destFile.absolutePath)
            } else {
                val tempFile = File(outputDir, "$uuid-temp")
                if (tempFile.exists()) {
                    // The old final file is removed before the temp file is renamed into its
                    // place.
                    FileUtils.deleteFile(destFile.absolutePath)
                    tempFile.renameTo(destFile)
                }
            }
        }

        /**
         * Same as commitTempFile's non-empty branch without the filePath check; with no temp file
         * the final file is left untouched.
         */
        fun promoteTempFile(context: Context, destPath: String?, uuid: String?) {
            val outputDir = File(context.filesDir, destPath)
            val destFile = File(outputDir, uuid)
            val tempFile = File(outputDir, "$uuid-temp")
            if (tempFile.exists()) {
                FileUtils.deleteFile(destFile.absolutePath)
                tempFile.renameTo(destFile)
            }
        }

        /**
         * Removes only the temp files in the "/Organization" and "/Signature" subdirectories;
         * final files stay.
         */
        fun deleteImages(context: Context, uuid: String?) {
            var file = ImagePicker.getTempFileIn(context, "/Organization", uuid)
            FileUtils.deleteFile(file.absolutePath)
            file = ImagePicker.getTempFileIn(context, "/Signature", uuid)
            FileUtils.deleteFile(file.absolutePath)
        }

        /**
         * Uses the same "<uuid>-temp" naming as getTempFile, so paths agree with pickers created
         * on these subdirectories.
         */
        private fun getTempFileIn(context: Context, subDir: String, uuid: String?): File {
            val outputDir = File(context.filesDir, subDir)
            return File(outputDir, "$uuid-temp")
        }

        /**
         * True when a staged image is waiting to be committed or promoted.
         */
        fun hasTempFile(context: Context, destPath: String, uuid: String?): Boolean {
            val outputDir = File(context.filesDir, destPath)
            return File(outputDir, "$uuid-temp").exists()
        }

        /**
         * Path of the final image; whether it exists is not checked.
         */
        fun getImageFile(context: Context, destPath: String, uuid: String): File {
            val outputDir = File(context.filesDir, destPath)
            return File(outputDir, uuid)
        }
    }
}
