/*
 * Hosts four top-level pages in a ViewPager kept in step with a bottom navigation bar. Tapping a
 * menu item moves the pager to its page, and swiping the pager selects the matching menu item.
 * PagerAdapter supplies the pages in the order home, invoices, files, settings, and both mappings
 * depend on that order. On creation it also shows a rate-us dialog and starts the mobile ads SDK.
 */
package com.zenladex.invoice.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenladex.invoice.R
import app.util.DialogUtils
import app.pdf.FileListFragment
import app.pdf.HomeFragment
import app.pdf.InvoiceListFragment
import app.pdf.SettingsFragment
import kotlinx.android.synthetic.main.activity_home.*

class HomeActivity : AppCompatActivity() {

    // Maps each menu id to a pager index with a smooth scroll. Returning true lets the bar
    // highlight the tapped item, while an unknown id returns false and leaves the selection as it
    // was.
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_home -> {
                view_pager.setCurrentItem(0, true)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_invoices -> {
                view_pager.setCurrentItem(1, true)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_files -> {
                view_pager.setCurrentItem(2, true)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_settings -> {
                view_pager.setCurrentItem(3, true)
                return@OnNavigationItemSelectedListener true
            }
        }
        return@OnNavigationItemSelectedListener false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        view_pager.adapter = PagerAdapter(supportFragmentManager)
        // With four pages, a limit of 3 on each side keeps every page alive once it is created, so
        // switching tabs does not rebuild fragments.
        view_pager.offscreenPageLimit = 3
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Setting selectedItemId also fires the item listener above, which asks the pager
                // for the page it already shows, so the bar and the pager end on the same index.
                navigation.selectedItemId = when (position) {
                    0 -> R.id.navigation_home
                    1 -> R.id.navigation_invoices
                    2 -> R.id.navigation_files
                    3 -> R.id.navigation_settings
                    else -> R.id.navigation_home
                }
            }
        })

        DialogUtils.rateUsDialog(this)
        initAds()
    }

    fun initAds() {
        MobileAds.initialize(this, OnInitializationCompleteListener { })
    }

    // getItem runs only when the adapter has no fragment for a position. The count of 4 must match
    // the indices used in both mappings above, and any position outside 0..3 gets an empty
    // Fragment.
    class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return 4
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> HomeFragment.create(null)
                1 -> InvoiceListFragment.create(null)
                2 -> FileListFragment.create(null)
                3 -> SettingsFragment.newInstance(null)
                else -> Fragment()
            }
        }

    }

}
