package app.invoice.core.activity

import app.pdf.BaseFragment
import app.pdf2.BaseFragmentActivity

/**
 * BaseFragmentActivity under the names its list and details activities use.
 */
abstract class SingleFragmentActivity : BaseFragmentActivity() {
    /**
     * Supplies the fragment that becomes the activity's content.
     */
    abstract fun fragmentNewInstance(): BaseFragment

    /**
     * The base class asks for its content through this. Subclasses override fragmentNewInstance
     * instead.
     */
    override fun createContentFragment(): BaseFragment = fragmentNewInstance()

    fun setFragmentTag(tag: String) = showFragment(tag)
}
