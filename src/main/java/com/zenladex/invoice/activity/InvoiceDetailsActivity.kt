package com.zenladex.invoice.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.model.Invoice

class InvoiceDetailsActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, invoice: Invoice?) {
            context.startActivity(Intent(context, InvoiceDetailsActivity::class.java))
        }
    }
}
