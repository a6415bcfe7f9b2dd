package app.dalreren.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pager over two parallel lists; fragments and titles must be filled in the same order and to the
 * same length, since getPageTitle indexes titles by the fragment position.
 */
class DrivingTabAdapter(fragmentManager : FragmentManager) : FragmentPagerAdapter(fragmentManager,
    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    // Each fragment is its own item: the pager adds a new fragment instead of re-attaching the one it had under the same position
    override fun getItemId(position: Int): Long {
        return fragments.get(position).hashCode().toLong()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles.get(position)
    }
}
