// Stands in for the bundled emulator package me.magnum.melonds.ui.layouts.fragments: the layout list fragments
package me.magnum.melonds.ui.layouts.fragments

import androidx.fragment.app.Fragment

class LayoutListFragment : Fragment()

class LayoutSelectorFragment : Fragment()
