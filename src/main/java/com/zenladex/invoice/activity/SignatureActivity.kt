/*
 * Lets the user draw a signature and returns it as a JPEG file path to the activity that started
 * it for a result. launch passes a uuid that names the output file, and that uuid is kept across
 * recreation. Save shows a progress dialog, scales the pad's bitmap and writes it on a background
 * dispatcher, then sets RESULT_OK with the path under "signature_file_path" and finishes. Clear
 * wipes the pad.
 */
package com.zenladex.invoice.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util.BitmapUtils
import com.github.gcacace.signaturepad.views.SignaturePad
import com.zenladex.invoice.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.android.synthetic.main.activity_signature.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignatureActivity : AppCompatActivity() {

    private lateinit var uuid: String
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signature)
        // The uuid must be present in the saved state or the launch intent; otherwise the !!
        // throws and the screen fails to open.
        uuid = if (savedInstanceState != null) {
            savedInstanceState.getString(ARG_UUID)!!
        } else {
            intent.getStringExtra(ARG_UUID)!!
        }
        signature_pad.setOnSignedListener(SignaturePadListener())
        btn_save.setOnClickListener {
            // The coroutine runs on the main thread so the dialog and the result can touch the UI;
            // only the work inside saveSignature moves off it, so the dialog is dismissed and the
            // result set only after the file is written.
            GlobalScope.launch(Dispatchers.Main) {
                progressDialog = ProgressDialog.show(
                    this@SignatureActivity, "Saving",
                    "Please wait!..", false
                )
                val destinationFile = getDstFile()
                saveSignature(signature_pad.signatureBitmap, destinationFile)
                progressDialog.dismiss()
                val data = Intent()
                data.putExtra("signature_file_path", destinationFile.absolutePath)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
        btn_clear.setOnClickListener {
            signature_pad.clear()
        }
    }

    suspend fun saveSignature(bitmap: Bitmap, file: File) {
        withContext(Dispatchers.Default) {
            // BitmapUtils.scaleBitmap is given a 250 by 120 target before the image is compressed.
            val scaleBitmap = BitmapUtils.scaleBitmap(bitmap, 250, 120)
            saveBitmapAsJpg(scaleBitmap, file)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_UUID, uuid)
    }

    private fun getDstFile(): File {
        // Creates the Signature folder under the app's internal files directory on first use.
        val filesDir = File(baseContext.filesDir, "/Signature")
        if (!filesDir.exists()) {
            filesDir.mkdirs()
        }
        // Each uuid maps to one file, e.g. uuid abc gives Signature/abc-temp, so saving again for
        // the same uuid overwrites the earlier signature.
        return File(filesDir, "$uuid-temp")
    }

    /**
     * Every callback is empty, so signing events trigger nothing here.
     */
    class SignaturePadListener : SignaturePad.OnSignedListener {
        override fun onStartSigning() {}
        override fun onSigned() {}
        override fun onClear() {}
    }

    fun saveBitmapAsJpg(bitmap: Bitmap, photo: File) {
        val out = FileOutputStream(photo)
        // Quality 100 is the highest JPEG setting, so the least detail is lost to compression.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        out.close()
    }

    companion object {
        private const val ARG_UUID = "args_uuid"

        /**
         * The caller receives the file path in onActivityResult under the given requestCode.
         */
        fun launch(activity: Activity, uuid: String, requestCode: Int) {
            val intent = Intent(activity, SignatureActivity::class.java)
            intent.putExtra(ARG_UUID, uuid)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
