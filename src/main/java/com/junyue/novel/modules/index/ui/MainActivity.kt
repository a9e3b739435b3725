/*
 * The launcher activity. Its whole content is one ViewPager2 fed by MainPagerAdapter. jumpTo moves
 * to the position held in mainTabIndex.
 */
package com.junyue.novel.modules.index.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.R
import app.index.home.adapter.MainPagerAdapter

/** The launcher: the five main pages in a ViewPager2. */
class MainActivity : FragmentActivity() {

    private lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewPager = ViewPager2(this)
        // A view id lets the pager's state be saved and restored with the activity.
        viewPager.id = R.id.vp_main
        viewPager.adapter = MainPagerAdapter(this)
        setContentView(viewPager)
    }

    /** Shows the bookstore page. */
    fun jumpTo() {
        viewPager.currentItem = mainTabIndex
    }

    /** Results of pages opened for a result go on to the pages. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only fragments held directly by this activity's manager get the result; their child
        // fragments do not.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * mainTabIndex lives in the companion, so it is shared by every instance and outlives any
     * single activity.
     */
    companion object {
        /** The position of the bookstore page, 0 or 1; the bookshelf takes the other. */
        var mainTabIndex = 0
    }
}
