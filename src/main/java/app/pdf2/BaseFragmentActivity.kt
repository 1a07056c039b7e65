package app.pdf2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.pdf.BaseFragment
import com.zenladex.invoice.R

abstract class BaseFragmentActivity : AppCompatActivity()
{
    var currentFragment: Fragment? = null
    abstract fun createContentFragment(): BaseFragment

    /**
     * Reuses the fragment already registered under tag, so repeated calls never add a second copy.
     */
    fun findOrAddFragment(tag: String): Fragment
    {
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null)
        {
            fragment = createContentFragment()
            // The fragment is added only when the lookup by tag returns null.
            supportFragmentManager.beginTransaction().apply {
                // adds the fragment into the root layout under the tag
                add(R.id.layout_root, fragment, tag)
                commit()
            }
        }
        return fragment
    }

    fun showFragment(tag: String)
    {
        // Later results, back presses and permission callbacks go to this fragment, so it must be
        // set before they arrive.
        currentFragment = findOrAddFragment(tag)
    }

    // Override activity's onActivityResult so that Fragment's onActivityResult will be invoked
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result only to currentFragment, and nothing is forwarded while it is null.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed()
    {
        // The activity's own back handling is never called here; only the current BaseFragment
        // reacts.
        (currentFragment as? BaseFragment)?.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    )
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Same forwarding rule as results: the super call runs first, then the current fragment,
        // if any, gets the call.
        currentFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
