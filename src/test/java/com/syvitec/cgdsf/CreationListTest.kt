/*
 * Opens MainActivity, switches to the third bottom tab and checks the CreationFragment grid: three
 * seeded templates in order across two columns, and the collect icon on row 1 setting isCollect in
 * the database and clearing it again.
 */
package com.syvitec.cgdsf

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.syvitec.cgdsf.activity.MainActivity
import com.syvitec.cgdsf.database.DatabaseSingle
import com.syvitec.cgdsf.fragment.CreationFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class CreationListTest : AppTestBase() {
    /** Seeded templates in a two-column grid; ivCollect toggles isCollect in the database. */
    @Test
    fun templatesListedAndCollectPersists() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.binding.llMenu3.performClick()
        val rv = main.supportFragmentManager.fragments.filterIsInstance<CreationFragment>()[0].binding.recyclerView
        waitFor { rv.adapter!!.itemCount == 3 }
        // Settles before each lookup because holders exist only after layout; the !! throws if the
        // position is not laid out.
        val row = { p: Int -> settle(); rv.findViewHolderForAdapterPosition(p)!!.itemView }
        assertEquals(2, (rv.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("工作周报", "作文", "诗歌"), (0..2).map { row(it).requireViewById<TextView>(R.id.tvTitle).text.toString() })
        val dao = DatabaseSingle.instance.db.creationListInfoDao()
        row(1).requireViewById<View>(R.id.ivCollect).performClick()
        // The toggle writes in the background, so the test polls getAll, whose order is expected
        // to match the grid positions.
        waitFor { offMain { dao.getAll() }.map { it.isCollect } == listOf(false, true, false) }
        row(1).requireViewById<View>(R.id.ivCollect).performClick()
        waitFor { offMain { dao.getAll() }.none { it.isCollect } }
    }
}
