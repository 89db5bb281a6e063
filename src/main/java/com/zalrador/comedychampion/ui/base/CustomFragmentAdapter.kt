/*
 * Backs a FragmentPagerAdapter with two parallel lists, fragments and titles, which addFragment
 * keeps the same length; a position indexes both, and getCount follows the fragment list.
 */
package com.zalrador.comedychampion.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages are shown in the order they are added, each titled with the title given alongside it.
 */
class CustomFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * Nothing here notifies the pager of a new page.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
