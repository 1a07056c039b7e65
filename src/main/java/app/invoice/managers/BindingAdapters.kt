/*
 * Data-binding adapters that fill views from model values: live validation of text fields, Glide
 * loading of stored logo images, dates shown with the format pattern from SharedPref, and prices
 * prefixed with the saved currency symbol. Layouts pick each adapter by attribute name. The two
 * setDateTime overloads share one attribute and are chosen by the type of the bound value.
 * ValidatorTextWatcher ties a field to its validator and writes the error text into the
 * validator's observable after every edit.
 */
package app.invoice.managers

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.text.NonEmptyText
import app.util.InputValidator as ObservableAndValidator
import app.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.crashlytics.android.Crashlytics
import com.google.android.material.textfield.TextInputEditText
import com.zenladex.invoice.R
import java.text.SimpleDateFormat
import java.util.Date
import android.text.Editable
import android.text.TextWatcher

class BindingAdapters {
    companion object {
        @BindingAdapter("setValidator")
        @JvmStatic
        fun setValidator(editText: TextInputEditText, observableAndValidator: ObservableAndValidator) {
            // Each call adds another watcher, and watchers already on the field stay.
            editText.addTextChangedListener(ValidatorTextWatcher(observableAndValidator))
        }

        @BindingAdapter(value = ["srcFileName", "srcFileGroup"])
        @JvmStatic
        fun setLogo(imageView: ImageView, logoFile: String?, logoGroup: String) {
            val context = imageView.context
            // A null or empty name passes null to Glide instead of a file.
            val imgFile = if (logoFile.isNullOrEmpty()) null else ImagePicker.getImageFile(context, logoGroup, logoFile)

            val glide = Glide.with(context)
                            .load(imgFile)
                            .signature(ObjectKey(imgFile?.lastModified().toString()))
            // Only the organization group gets a placeholder drawable.
            if (logoGroup == "/Organization") {
                glide.placeholder(R.drawable.ic_business_gray_24dp)
            }
            // Decodes the image at the thumbnail dimensions rather than at the view's size.
            glide.apply(RequestOptions()
                    .override(context.resources.getDimension(R.dimen.thumbnail_width).toInt(), context.resources.getDimension(R.dimen.thumbnail_height).toInt()))
                    .into(imageView)
        }

        @BindingAdapter("setDateTime")
        @JvmStatic
        fun setDateTime(editText: TextInputEditText, timeStamp: String?) {
            val context = editText.context
            // This starts as the format pattern and is replaced by the formatted date only when
            // the timestamp is positive. An absent, zero, negative or unparsable value therefore
            // leaves the pattern itself as the field text.
            var dateTime = SharedPref.getDateFormat(context)
            val dateFormat = SimpleDateFormat(dateTime)

            try {
                // A string such as "1500000000000" is parsed as milliseconds, and null becomes 0.
                val longDateTime = timeStamp?.toLong() ?: 0
                if (longDateTime > 0) {
                    dateTime = dateFormat.format(Date(longDateTime))
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            editText.setText(dateTime)
        }

        @BindingAdapter("setDateTime")
        @JvmStatic
        fun setDateTime(editText: TextView, timeStamp: Long) {
            val context = editText.context
            var dateTime = SharedPref.getDateFormat(context)
            val dateFormat = SimpleDateFormat(dateTime)

            try {
                if (timeStamp > 0) {
                    dateTime = dateFormat.format(Date(timeStamp))
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            editText.text = dateTime
        }

        @BindingAdapter("setPriceText")
        @JvmStatic
        fun setCurrencyWithSymbol(textView: TextView, price: Double) {
            val context = textView.context
            // With symbol "$" and price 12.5, the text is "$ " followed by whatever
            // Utils.formatMoney returns for 12.5.
            textView.text = SharedPref.getCurrencySymbol(context) + " " + Utils.formatMoney(price)
        }

        @BindingAdapter("setCurrencyWithSymbol")
        @JvmStatic
        fun setCurrencyWithSymbol(textView: TextView, price: String) {
            var priceVar = price
            try {
                // Grouping commas are removed before parsing, so "1,250.5" is reformatted from
                // 1250.5. A string that still does not parse is shown unchanged and reported to
                // Crashlytics.
                priceVar = Utils.formatMoney(priceVar.replace(",", "").toDouble())
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                Crashlytics.logException(e)
            }

            val context = textView.context
            textView.text = "${SharedPref.getCurrencySymbol(context)} $priceVar"
        }

        private class ValidatorTextWatcher(private val inputValidator: ObservableAndValidator): TextWatcher {
            override fun afterTextChanged(editableText: Editable?) {
                // With no validator the watcher does nothing. Otherwise the result, null when the
                // text passes, is stored in errorObservable.
                inputValidator.validator?.let { validator ->
                    val text = editableText.toString()
                    val errorMessage = when (validator) {
                        is NonEmptyText -> if (validator.isNonEmpty(text)) null else validator.error
                    }
                    inputValidator.errorObservable.set(errorMessage)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
    }
}
