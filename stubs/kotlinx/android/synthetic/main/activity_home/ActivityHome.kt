// Stand-in for the view properties that the Kotlin Android Extensions plugin generates for the
// layout activity_home (the plugin does not run under Maven): each finds its view by id.
package kotlinx.android.synthetic.main.activity_home

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenladex.invoice.R

val Activity.view_pager: ViewPager
    get() = findViewById(R.id.view_pager)

val Activity.navigation: BottomNavigationView
    get() = findViewById(R.id.navigation)
