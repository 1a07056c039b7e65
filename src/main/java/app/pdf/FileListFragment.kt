/*
 * Lists the files in the invoice directory, newest first, and offers open, delete and share for
 * each row. Opening uses PdfRenderActivity on Lollipop or later and FileUtils.openFile otherwise.
 * Delete asks for confirmation, removes the file and rebuilds the list from disk. Share goes
 * through an interstitial ad when one is loaded: the row's file is kept in selectedFile, and
 * ShareAfterAdListener shares it once the ad closes. When no ad is ready, the file is shared at
 * once.
 */
package app.pdf

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.invoice.managers.PdfManager
import app.util.Utils
import app.util.DialogUtils
import app.util.FileUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.zenladex.invoice.R
import com.zenladex.invoice.activity.PdfRenderActivity
import java.io.File

class FileListFragment : CommonListFragment<File>() {
    lateinit var mInterstitialAd:InterstitialAd
    /**
     * Holds a file only while its share waits behind the interstitial; ShareAfterAdListener reads
     * it on close and resets it to null.
     */
    @JvmField
    var selectedFile:File?=null
    companion object {
        private val TAG = FileListFragment::class.simpleName!!

        fun create(arg: Bundle?): BaseFragment {
            val fragment = FileListFragment()
            fragment.arguments=arg
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onItemClick(view: View, itemData: File, position: Int) {
        if (Utils.isLollipopOrLater()) {
            PdfRenderActivity.launch(context!!,itemData.absolutePath)
        } else {
            FileUtils.openFile(context!!, itemData)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getRecyclerItemLayout(): Int = R.layout.item_file

    override fun onBinding(viewBinding: ViewDataBinding, itemData: File) {
        viewBinding.root.findViewById<ImageView>(R.id.image_view_delete).setOnClickListener {
            deleteDialog(itemData)
        }
        viewBinding.root.findViewById<ImageView>(R.id.image_view_share).setOnClickListener {
            // When no ad is loaded yet, the share happens immediately and selectedFile is not
            // touched.
            if(mInterstitialAd.isLoaded){
                selectedFile=itemData
                mInterstitialAd.show()
            } else {
                FileUtils.shareFile(context!!,itemData)
            }

        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before the view exists; isVisible keeps loadList from running until
        // the fragment is actually shown.
        if (isVisible && isVisibleToUser ) loadList()
    }

    fun loadList(){
        // listFiles returns null when the path is not a readable directory, so that case falls to
        // showMsg just like an empty folder.
        val data = PdfManager.getInvoiceDirectory(activity?.applicationContext!!).listFiles()
        if (data != null && data.isNotEmpty()) {
            // listFiles has no guaranteed order: newest first
            data.sortByDescending { it.lastModified() }
            setListData(data.toList())
            showData()
        } else {
            showMsg()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadList()
        addAdView(this,getString(R.string.file_list_ad_id))
    }

    fun deleteDialog(file: File) {
        // The list is rebuilt from the directory after the delete, so the rows match what is
        // really left on disk.
        DialogUtils.deleteAlertDialog(context!!, DialogInterface.OnClickListener { dialogInterface, i ->
            file.delete()
            loadList()
        })
    }

    override fun onBackPressed() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The first ad load starts here; after that, ShareAfterAdListener requests a fresh ad each
        // time one is closed.
        mInterstitialAd = InterstitialAd(activity)
        mInterstitialAd.adListener=ShareAfterAdListener(this)
        mInterstitialAd.adUnitId=getString(R.string.completion_ad_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())
    }
}
