/*
 * Builds and shows alert dialogs and a rating prompt from static helpers.
 * dialogPositiveAndNegative does all the AlertDialog work. The delete and discard helpers only
 * fill it with string resources for the message and the Yes/No labels. A button shown without its
 * own listener gets one of the nested listener classes, which just dismiss the dialog.
 * rateUsDialog sends feedback-form text to FeedbackErrorListener, which reports it to Crashlytics.
 */
package app.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.codemybrainsout.ratingdialog.RatingDialog
import com.crashlytics.android.Crashlytics
import com.zenladex.invoice.R

class DialogUtils {

    companion object {

        /**
         * Only the positive button is mandatory. A negative or neutral button appears only when
         * its label is non-null, and a listener passed without its label is ignored. The dialog is
         * created and shown at once, and no reference to it is returned.
         */
        fun dialogPositiveAndNegative(context: Context,
                                      msg: String,
                                      title: String? = null,
                                      positiveAction: String,
                                      negativeAction: String? = null,
                                      neutralAction: String? = null,
                                      positiveListener: DialogInterface.OnClickListener? = null,
                                      negativeListener: DialogInterface.OnClickListener? = null,
                                      neutralListener: DialogInterface.OnClickListener? = null) {

            AlertDialog.Builder(context).apply {

                setMessage(msg)
                // Inside apply, this is the title string and setTitle resolves to the outer
                // builder, so a title is set only when one is given.
                title?.apply { setTitle(this) }

                val actualPositiveListener = positiveListener ?: DismissOnClickListener()
                setPositiveButton(positiveAction, actualPositiveListener)

                if (negativeAction != null) {
                    val actualNegativeListener = negativeListener ?: NegativeDismissListener()
                    setNegativeButton(negativeAction, actualNegativeListener)
                }

                if (neutralAction != null) {
                    val actualNeutralListener = neutralListener ?: NeutralDismissListener()
                    setNeutralButton(neutralAction, actualNeutralListener)
                }

            }.create().show()

        }

        /**
         * A null positiveListener means Yes only dismisses the dialog; No always just dismisses
         * it.
         */
        fun deleteAlertDialog(context: Context, positiveListener: DialogInterface.OnClickListener? = null) {
            dialogPositiveAndNegative(
                    context = context,
                    msg = context.getString(R.string.dialog_delete_msg),
                    positiveAction = context.getString(R.string.action_yes),
                    negativeAction = context.getString(R.string.action_no),
                    positiveListener = positiveListener
            )
        }

        /**
         * Both listeners are required, so the caller handles Yes and No itself.
         */
        fun dataDiscardDialog(context: Context,
                              positiveListener: DialogInterface.OnClickListener,
                              negativeListener: DialogInterface.OnClickListener) {

            dialogPositiveAndNegative(
                    context = context,
                    msg = context.getString(R.string.data_discard_msg),
                    positiveAction = context.getString(R.string.action_yes),
                    negativeAction = context.getString(R.string.action_no),
                    positiveListener = positiveListener,
                    negativeListener = negativeListener
            )

        }

        fun rateUsDialog(context: Context) {

            // Use the static Builder class to change any settings
            val builder = RatingDialog.Builder(context).apply {
                threshold(3)
                session(7)
                // Text submitted through the rating form goes to FeedbackErrorListener.
                onRatingBarFormSubmit(FeedbackErrorListener)
            }
            // Finally apply, and show!
            RatingDialog(context, builder).show()

        }

        object FeedbackErrorListener : (String?) -> Unit {
            override fun invoke(message: String?) {
                // Wraps the submitted text in a RuntimeException so it is recorded as a non-fatal
                // Crashlytics report; a null message appears as null.
                Crashlytics.logException(RuntimeException("Customer Feedback exception ### $message"))
            }

        }

        /**
         * These are the fallback listeners for dialogPositiveAndNegative; the three behave the
         * same and differ only by type.
         */
        class DismissOnClickListener : DialogInterface.OnClickListener {

            override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()

        }

        class NegativeDismissListener : DialogInterface.OnClickListener {

            override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()

        }

        class NeutralDismissListener : DialogInterface.OnClickListener {

            override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()

        }

    }

}
