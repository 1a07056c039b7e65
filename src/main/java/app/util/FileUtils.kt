/*
 * Opens, shares and deletes files, with open and share sending PDFs to other apps. Both turn the
 * file into a content URI through FileProvider under the authority packageName plus .fileprovider,
 * which must match a provider declared for the app. They then launch a chooser, and they do
 * nothing when the file is missing.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

class FileUtils {

    companion object {
        fun openFile(context: Context, file: File) {

            if (file.exists()) {
                val intent = Intent(Intent.ACTION_VIEW)

                val uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileprovider",
                        file)

                intent.setDataAndType(uri, "application/pdf")
                // Assigning flags replaces any others; the read grant lets the chosen viewer open
                // the content URI.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                val chooser = Intent.createChooser(intent, "Open File")

                // When no app can view a PDF, the exception is swallowed and nothing is shown.
                try {
                    context.startActivity(chooser)
                } catch (e: ActivityNotFoundException) {
                    // no app can open the file; nothing to do
                }
            }
        }

        fun shareFile(context: Context, file: File) {
            if (file.exists()) {
                val share = Intent(Intent.ACTION_SEND)

                if (file.exists()) {
                    val uri = FileProvider.getUriForFile(
                            context,
                            context.packageName + ".fileprovider",
                            file)

                    val shareText: String = "Sharing File..."

                    share.type = "application/pdf"
                    // The file travels as EXTRA_STREAM; the subject and text carry the same fixed
                    // caption.
                    share.putExtra(Intent.EXTRA_STREAM, uri)
                    share.putExtra(Intent.EXTRA_SUBJECT, shareText)
                    share.putExtra(Intent.EXTRA_TEXT, shareText)

                    val chooser = Intent.createChooser(share, "Share File")
                    context.startActivity(chooser)
                }
            }
        }

        fun deleteFile(filePath: String?) {
            // A null path is ignored, and the result of delete is discarded.
            filePath?.apply {

                val file = File(filePath)

                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

}
