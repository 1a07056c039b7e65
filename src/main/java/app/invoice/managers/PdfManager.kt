package app.invoice.managers

import android.content.Context
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Font
import com.itextpdf.text.Phrase
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfPCell
import java.io.File

class PdfManager(val context: Context) {

    var baseRobotoFont = BaseFont.createFont("assets/fonts/Roboto-Regular.ttf",
            "Identity-H", false)

    /**
     * Style 0 is plain and style 1 bold in the Font constructors below.
     */
    var LARGE_FONT = Font(baseRobotoFont, 30f, 0, BaseColor.BLACK)

    private val TEXT_FONT = Font(baseRobotoFont, 12f, 0, BaseColor.BLACK)
    private val TEXT_FONT_GRAY = Font(baseRobotoFont, 12f, 0, BaseColor.GRAY)
    private val TEXT_FONT_BOLD = Font(baseRobotoFont, 12f, 1, BaseColor.BLACK)
    private val ITEM_FONT = Font(baseRobotoFont, 10f, 0, BaseColor.BLACK)
    private val TEXT_FONT_SUB_ITEM = Font(baseRobotoFont, 12f, 0, BaseColor.WHITE)
    private val ITEM_HEADER_FONT = Font(baseRobotoFont, 12f, 0, BaseColor.BLACK)

    private fun getTextCell(text: String, alignment: Int, font: Font, backGroundColor: BaseColor = BaseColor.WHITE,
                            leftPadding: Float = 0f, rightPadding: Float = 0f): PdfPCell {
        val cell = PdfPCell(Phrase(text, font))
        cell.horizontalAlignment = alignment
        cell.border = 0
        cell.backgroundColor = backGroundColor
        // Padding is set only when positive, so zero or negative keeps the cell default.
        if(leftPadding > 0) {
            cell.paddingLeft = leftPadding
        }
        if(rightPadding > 0) {
            cell.paddingRight = rightPadding
        }
        return cell
    }

    companion object {

        fun getInvoiceDirectory(context: Context): File {
            var file: File? = context.getExternalFilesDir(null)
            val invoiceDir = File(file, "/Invoice")
            // Creation uses mkdir, so the external files directory must already exist.
            if (!invoiceDir!!.exists()) {
                invoiceDir.mkdir()
            }
            return invoiceDir
        }

        /**
         * Non-alphanumeric characters are stripped and a counter appended, e.g. "Inv #7" gives
         * "Inv7-1.pdf", then "Inv7-2.pdf" if taken.
         */
        fun createInvoiceFile(context: Context, invoiceTitle: String): File {
            var count = 1;
            var notExist = false
            var file: File? = null
            // The loop stops on the first unused name; no file is created here.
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
