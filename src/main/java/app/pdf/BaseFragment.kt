/*
 * Base for fragments that must each handle a back press.
 */
package app.pdf

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }
    abstract fun onBackPressed()
}
