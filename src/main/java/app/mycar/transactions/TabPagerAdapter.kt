/*
 * Feeds a FragmentStatePagerAdapter with two kinds of tabs: position 1 gets a new
 * IxroViaGraphFragment, and every other position gets a new IxroViaFragment.
 */
package app.mycar.transactions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ixrovia.graph.IxroViaGraphFragment
import app.ixrovia.adapter.IxroViaFragment
import androidx.fragment.app.FragmentStatePagerAdapter

class TabPagerAdapter(supportFragmentManager: FragmentManager) : FragmentStatePagerAdapter(supportFragmentManager) {
    val fragments = ArrayList<Fragment>()
    val fragmentTitles = ArrayList<String>()

    override fun getItem(i: Int): Fragment {
        return when (i) {
            0 -> IxroViaFragment()
            1 -> IxroViaGraphFragment()
            else -> IxroViaFragment()
        }
    }

    /**
     * The page count comes from the fragments list, which is filled outside this class.
     */
    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * fragmentTitles needs an entry for each counted position, or this throws
     * IndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentTitles[position]
    }

}
