/*
 * Builds an about screen at runtime with the AboutPage library: a title item, a "Connect with us"
 * group holding an email item and a store item, and a description, then installs the created view
 * as the content. The up arrow acts as back, and other screens open this one through launch.
 */
package com.zenladex.invoice.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenladex.invoice.R
import mehdi.sakout.aboutpage.AboutPage
import mehdi.sakout.aboutpage.Element

class AboutUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val aboutBuilder = AboutPage(this)
        aboutBuilder.addItem(Element().apply {
            setTitle("Version 1.7")
        })

        // group header
        aboutBuilder.addGroup("Connect with us")

        // contact us
        val contactUsString = getString(R.string.about_contact_us)
        aboutBuilder.addItem(Element().apply {
            setTitle(contactUsString)
            setIconDrawable(R.drawable.about_icon_email)
            setIconTint(R.color.about_item_icon_color)
            // ACTION_SENDTO with a bare mailto: URI offers only apps that handle mail, and the
            // recipient goes in EXTRA_EMAIL as an array because that extra takes a string array.
            setIntent(Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@app.example"))
            })

        })

        // play store
        val packageName = this.packageName
        val googlePlayString = getString(R.string.about_play_store)
        aboutBuilder.addItem(Element().apply {
            setTitle(googlePlayString)
            setIconDrawable(R.drawable.about_icon_google_play)
            setIconTint(R.color.about_play_store_color)
            // The market: URI is built from the running package name, so it opens the store
            // listing for whatever application id this build has.
            setIntent(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        })

        // Set before create() below, which fills the description view with it.
        aboutBuilder.setDescription(getString(R.string.about_us_content))

        setContentView(aboutBuilder.create())

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Up is sent through back handling, so it closes this screen the same way back does, and
     * returning true marks it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {

        fun launch(context: Context) = context.startActivity(Intent(context, AboutUsActivity::class.java))
    }

}
