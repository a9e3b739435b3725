/*
 * Creates bookstore list pages, with their index stored in the arguments.
 */
package app.index.me

import android.os.Bundle
import app.index.me.cover.CoverLoader

/** Makes the bookstore's list pages. */
class ReaderTabFactory {
    companion object {
        /** The list page of index 0 (boy) or 1 (girl), handing its cover to host when there is one. */
        fun newInstance(index: Int, host: CoverLoader?) = ClassifyPageFragment().apply {
            arguments = Bundle().apply { putInt("index", index) }
            // Not stored in the arguments, so a page that the system recreates has no host.
            this.host = host
        }
    }
}
