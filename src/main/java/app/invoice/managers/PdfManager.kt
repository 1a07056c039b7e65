/*
 * Renders an invoice into a PDF with iText and returns the written file. Fonts are built once per
 * instance from a single base font. Each call of createInvoicePdf reads the date pattern and
 * currency symbol from SharedPref and reserves an unused file name under the app's Invoice
 * directory. It then adds, in order, the title, a two-column party block, the product table, a
 * right-aligned totals table, an optional payments table and the notes. The PdfWriter is attached
 * before open(), and close() runs last, which finishes writing the file.
 */
package app.invoice.managers

import android.content.Context
import app.model.Invoice
import app.util.Utils
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

class PdfManager(val context: Context) {

    /**
     * Identity-H encoding lets the font render any Unicode glyph it contains, such as currency
     * symbols, rather than being limited to a single-byte code page.
     */
    var baseRobotoFont = BaseFont.createFont("assets/fonts/Roboto-Regular.ttf",
            "Identity-H", false)

    var LARGE_FONT = Font(baseRobotoFont, 30f, Font.NORMAL, BaseColor.BLACK)

    private val TEXT_FONT = Font(baseRobotoFont, 12f, Font.NORMAL, BaseColor.BLACK)
    private val TEXT_FONT_GRAY = Font(baseRobotoFont, 12f, Font.NORMAL, BaseColor.GRAY)
    private val TEXT_FONT_BOLD = Font(baseRobotoFont, 12f, Font.BOLD, BaseColor.BLACK)
    private val ITEM_FONT = Font(baseRobotoFont, 10f, Font.NORMAL, BaseColor.BLACK)
    /**
     * White text meant for header rows; row() pairs it with a dark gray background.
     */
    private val TEXT_FONT_SUB_ITEM = Font(baseRobotoFont, 12f, Font.NORMAL, BaseColor.WHITE)
    private val ITEM_HEADER_FONT = Font(baseRobotoFont, 12f, Font.NORMAL, BaseColor.BLACK)

    /**
     * Cells have no border. Padding is set only for positive values, so the 0f defaults leave
     * iText's own cell padding in place.
     */
    private fun getTextCell(text: String, alignment: Int, font: Font, backGroundColor: BaseColor = BaseColor.WHITE,
                            leftPadding: Float = 0f, rightPadding: Float = 0f): PdfPCell {
        val cell = PdfPCell(Phrase(text, font))
        cell.horizontalAlignment = alignment
        cell.border = Rectangle.NO_BORDER
        cell.backgroundColor = backGroundColor
        if(leftPadding > 0) {
            cell.paddingLeft = leftPadding
        }
        if(rightPadding > 0) {
            cell.paddingRight = rightPadding
        }
        return cell
    }

    /**
     * Writes the invoice into a new file named after its number: the organization and customer,
     * the dates, the product lines, the totals as the invoice form computes them, the payments and
     * the notes.
     */
    fun createInvoicePdf(invoice: Invoice): File {
        val file = createInvoiceFile(context, invoice.invoiceNumberTitle ?: "Invoice")
        val dateFormat = SimpleDateFormat(SharedPref.getDateFormat(context))
        val currency = SharedPref.getCurrencySymbol(context) ?: ""
        // A null symbol falls back to an empty string, so amounts then begin with a space.
        fun money(amount: Double) = "$currency ${Utils.formatMoney(amount)}"
        // The first text is left-aligned and the rest are right-aligned. Callers pass as many
        // texts as the table has columns, so each call fills exactly one row.
        fun row(table: PdfPTable, font: Font, vararg texts: String) = texts.forEachIndexed { i, text ->
            table.addCell(getTextCell(text, if (i == 0) Element.ALIGN_LEFT else Element.ALIGN_RIGHT, font,
                    if (font == TEXT_FONT_SUB_ITEM) BaseColor.DARK_GRAY else BaseColor.WHITE, 4f, 4f))
        }
        val document = Document()
        PdfWriter.getInstance(document, FileOutputStream(file))
        document.open()
        document.add(Paragraph("Invoice ${invoice.invoiceNumberTitle ?: ""}", LARGE_FONT))

        val parties = PdfPTable(2)
        parties.widthPercentage = 100f
        parties.addCell(getTextCell("From", Element.ALIGN_LEFT, TEXT_FONT_GRAY))
        parties.addCell(getTextCell("To", Element.ALIGN_LEFT, TEXT_FONT_GRAY))
        // listOfNotNull drops missing fields, so absent details leave no blank lines and a null
        // organization yields an empty cell. The From block leads with the organization name,
        // while the To block leads with the person's name.
        invoice.organization.let { listOfNotNull(it?.organizationName, it?.name, it?.address, it?.phoneNumber, it?.email, it?.website) }
                .let { parties.addCell(getTextCell(it.joinToString("\n"), Element.ALIGN_LEFT, TEXT_FONT)) }
        invoice.customer.let { listOfNotNull(it?.name, it?.organizationName, it?.address, it?.phoneNumber, it?.email, it?.website) }
                .let { parties.addCell(getTextCell(it.joinToString("\n"), Element.ALIGN_LEFT, TEXT_FONT)) }
        parties.addCell(getTextCell("Date: ${dateFormat.format(Date(invoice.invoiceTimeStamp))}", Element.ALIGN_LEFT, TEXT_FONT_BOLD))
        parties.addCell(getTextCell("Due: ${dateFormat.format(Date(invoice.dueTimeStamp))}", Element.ALIGN_LEFT, TEXT_FONT_BOLD))
        parties.spacingAfter = 20f
        document.add(parties)

        // The relative widths give the item name 4 of 11 parts, Qty 1 part, and each money column
        // 2 parts.
        val items = PdfPTable(floatArrayOf(4f, 1f, 2f, 2f, 2f))
        items.widthPercentage = 100f
        row(items, TEXT_FONT_SUB_ITEM, "Item", "Qty", "Price", "Discount", "Amount")
        invoice.products.forEach {
            val discount = Utils.applyDiscount(it.price, it.quantity, it.discount, it.discountType)
            // The line amount is gross minus discount: price 10.0, quantity 3 and a discount of
            // 5.0 give 25.0.
            row(items, ITEM_FONT, it.name ?: "", "${it.quantity}", money(it.price), money(discount), money(it.price * it.quantity - discount))
        }
        items.spacingAfter = 20f
        document.add(items)

        val summary = Utils.summarize(invoice.products)
        val discount = Utils.calculateDiscount(invoice.discountType, summary.totalPrice, invoice.discountValue)
        val taxable = Utils.clampToMinimum(summary.totalPrice, discount, summary.taxableTotal)
        val paid = Utils.sumAdditionalCharges(invoice)
        val totals = PdfPTable(2)
        totals.widthPercentage = 50f
        totals.horizontalAlignment = Element.ALIGN_RIGHT
        row(totals, ITEM_HEADER_FONT, "Subtotal", money(summary.totalPrice))
        row(totals, ITEM_HEADER_FONT, "Discount", money(discount))
        row(totals, ITEM_HEADER_FONT, "Taxable amount", money(taxable))
        row(totals, ITEM_HEADER_FONT, "Tax ${invoice.taxValue}%", money(Utils.calculateTax(Utils.percentOf(invoice.taxValue, taxable))))
        // Total prints the invoice's stored finalAmount rather than the values computed above.
        // Balance subtracts the summed payments, so a 120.0 total with 50.0 paid shows 70.0.
        row(totals, TEXT_FONT_BOLD, "Total", money(invoice.finalAmount))
        row(totals, ITEM_HEADER_FONT, "Paid", money(paid))
        row(totals, TEXT_FONT_BOLD, "Balance", money(invoice.finalAmount - paid))
        totals.spacingAfter = 20f
        document.add(totals)

        if (!invoice.charges.isNullOrEmpty()) {
            val payments = PdfPTable(3)
            payments.widthPercentage = 100f
            row(payments, TEXT_FONT_SUB_ITEM, "Payment date", "Note", "Amount")
            // Each charge's id is formatted as its payment date, matching the millis that the
            // payment rows store there.
            invoice.charges?.forEach { row(payments, ITEM_FONT, dateFormat.format(Date(it.id)), it.name ?: "", money(it.amount)) }
            payments.spacingAfter = 20f
            document.add(payments)
        }
        if (!invoice.notes.isNullOrBlank()) {
            document.add(Paragraph(invoice.notes, TEXT_FONT))
        }
        document.close()
        return file
    }

    companion object {

        fun getInvoiceDirectory(context: Context): File {
            // The folder sits under the app-specific external files directory and is created on
            // first use.
            val invoiceDir = File(context.getExternalFilesDir(null), "/Invoice")
            if (!invoiceDir.exists()) {
                invoiceDir.mkdir()
            }
            return invoiceDir
        }

        /**
         * Returns a path, not a created file. Non-alphanumeric characters are stripped and a
         * counter is appended until an unused name is found: "INV #07" gives INV07-1.pdf, or
         * INV07-2.pdf if that already exists. The loop runs at least once, so file is set when it
         * ends.
         */
        fun createInvoiceFile(context: Context, invoiceTitle: String): File {
            var count = 1;
            var notExist = false
            var file: File? = null
            while(!notExist) {
                val directory = getInvoiceDirectory(context)
                val title = "${invoiceTitle.replace(Regex("[^a-zA-Z0-9]"), "")}-$count.pdf"
                file = File(directory, title)
                if (!file.exists()) {
                    notExist = true
                } else {
                    count++
                }
            }

            return file!!
        }
    }
}
