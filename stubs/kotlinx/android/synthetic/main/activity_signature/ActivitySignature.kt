// Stand-in for the view properties that the Kotlin Android Extensions plugin generates for the
// layout activity_signature (the plugin does not run under Maven): each finds its view by id.
package kotlinx.android.synthetic.main.activity_signature

import android.app.Activity
import android.widget.Button
import com.github.gcacace.signaturepad.views.SignaturePad
import com.zenladex.invoice.R

val Activity.signature_pad: SignaturePad
    get() = findViewById(R.id.signature_pad)

val Activity.btn_save: Button
    get() = findViewById(R.id.btn_save)

val Activity.btn_clear: Button
    get() = findViewById(R.id.btn_clear)
