package com.zenladex.invoice.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenladex.invoice.R
import app.resources.b_2
import app.resources.c
import app.resources.e_2
import app.resources.f
import app.resources.g_2
import app.resources.h_2
import app.resources.j_2
import app.resources.k_2

class AboutUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val aboutBuilder = b_2(this)
        aboutBuilder.a(c().apply {
            a = "Version 1.7"
        })

        // group header
        val groupTextView = TextView(aboutBuilder.a_4).apply {
            text = "Connect with us"
            g.a.a.a.a.d(this, k_2.about_groupTextAppearance)

            // -2 is LayoutParams.WRAP_CONTENT, for both width and height.
            val params = LinearLayout.LayoutParams(-2, -2)
            if (aboutBuilder.g_3 != null) {
                typeface = aboutBuilder.g_3
            }

            val padding = aboutBuilder.a_4.resources.getDimensionPixelSize(f.about_group_text_padding)
            setPadding(padding, padding, padding, padding)

            // When aboutBuilder.f_3 is true, both the text and the view's layout gravity go to the
            // end edge; otherwise both go to the start edge.
            if (aboutBuilder.f_3) {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            } else {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            layoutParams = params
        }

        aboutBuilder.c.findViewById<LinearLayout>(h_2.about_providers)
                .addView(groupTextView)

        // contact us
        val contactUsString = aboutBuilder.a_4
                .getString(j_2.about_contact_us)
        aboutBuilder.a(c().apply {
            a = contactUsString
            a(g_2.about_icon_email)
            b(e_2.about_item_icon_color)
            // ACTION_SENDTO with a bare mailto: URI offers only mail apps. EXTRA_EMAIL has to be
            // an array of addresses.
            a(Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@app.example"))
            })

        })

        // play store
        val packageName = this.packageName
        val googlePlayString = aboutBuilder.a_4
                .getString(j_2.about_play_store)
        aboutBuilder.a(c().apply {
            a = googlePlayString
            a(g_2.about_icon_google_play)
            b(e_2.about_play_store_color)
            // The market scheme opens the store listing for this app's own package name.
            a(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        })

        // Set before the description view is filled below, which reads it back.
        aboutBuilder.d = getString(R.string.about_us_content)

        val descriptionTextView = aboutBuilder.c.findViewById<TextView>(h_2.description)
        val imageView = aboutBuilder.c.findViewById<ImageView>(h_2.image)

        // An id of 0 or less means no image, so the layout's own image stays.
        if (aboutBuilder.e > 0) {
            imageView.setImageResource(aboutBuilder.e)
        }

        // A null or empty description leaves the layout's text unchanged.
        if (!TextUtils.isEmpty(aboutBuilder.d)) {
            descriptionTextView.text = aboutBuilder.d
        }
        descriptionTextView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        if (aboutBuilder.g_3 != null) {
            descriptionTextView.typeface = aboutBuilder.g_3
        }

        setContentView(aboutBuilder.c)

        supportActionBar?.c(true)
        supportActionBar?.d(true)
    }

    /**
     * Treats the Up arrow like Back and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {

        fun launch(context: Context) = context.startActivity(Intent(context, AboutUsActivity::class.java))
    }

}
