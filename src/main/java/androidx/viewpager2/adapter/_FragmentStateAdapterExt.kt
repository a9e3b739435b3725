package androidx.viewpager2.adapter

import androidx.fragment.app.Fragment

/** The page at this position: the one the adapter already holds there (after a restore), else a new one. */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> FragmentStateAdapter2.lazyFragment(position: Int, factory: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { findFragment(position) as T? ?: factory() }
