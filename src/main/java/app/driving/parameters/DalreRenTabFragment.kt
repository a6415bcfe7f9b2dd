/*
 * An empty Fragment subclass with no behaviour of its own.
 */
package app.driving.parameters

import androidx.fragment.app.Fragment

class DalreRenTabFragment : Fragment()
