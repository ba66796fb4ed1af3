/*
 * Robolectric tests of the schedule screen and ScheduleParser, fed from pages that TestPages
 * serves locally. match builds one match block with a sport label and texts suffixed by teams, so
 * each shown value traces back to its block. The tests check that each tab lists only its sport
 * and that the UFC tab shows events from a separate page. They also check that failed or late
 * pages throw nothing on other threads, how the sport is read, and that empty pages give empty
 * lists.
 */
package com.fentabex.zenit

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.fentabex.zenit.data.model.ScheduleItemWrapper
import com.fentabex.zenit.data.parser.schedule.ScheduleParser
import com.fentabex.zenit.ui.schedule.ScheduleActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduleTest {

    /**
     * The time text carries the teams suffix as well, so times of different blocks can be told
     * apart. Each team element holds an image before the team's name.
     */
    private fun match(sport: String, teams: String) =
        """<div class="matchcenter__match">
             <div class="matchcenter__match-sport">$sport</div>
             <div class="m-time">19:00 $teams</div>
             <div class="m-team-1"><img src="/1.png">Хозяева $teams</div>
             <div class="m-team-2"><img src="/2.png">Гости $teams</div>
           </div>"""

    /**
     * UFC goes to parseUfc and any other sport to parse. single requires exactly one callback made
     * before the call returns, and throws on zero or several.
     */
    private fun parse(sport: String): List<ScheduleItemWrapper> {
        val loads = mutableListOf<List<ScheduleItemWrapper>>()
        if (sport == "UFC") ScheduleParser.parseUfc { loads += it } else ScheduleParser.parse(sport) { loads += it }
        return loads.single()
    }

    @Test
    fun footballTabShowsOnlyFootballMatchesAndTheUfcTabShowsEvents() {
        // Hockey comes first on the page, so a football tab showing one card with suffix 2 proves
        // filtering rather than position.
        TestPages.serve(ScheduleParser.URL, match("Хоккей", "1") + match("Футбол", "2"))
        TestPages.serve(
            ScheduleParser.UFC_URL,
            """<div class="news-block-item"><img src="/ufc.png"><h2>UFC 300</h2>
               <p class="content-text-p"><span>Лас-Вегас</span><span>13 апреля</span></p></div>"""
        )
        val activity = Robolectric.buildActivity(ScheduleActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Футбол", "Хоккей", "UFC"), (0..2).map { tabs.getTabAt(it)!!.text })

        // Reaches the nested games list of the first schedule row on that page; each step is null
        // until the page and row exist.
        fun cards(position: Int) = activity.supportFragmentManager.findFragmentByTag("f$position")?.view
            ?.findViewById<RecyclerView>(R.id.items_rv)?.getChildAt(0)?.findViewById<RecyclerView>(R.id.games_list)
        fun texts(card: View, vararg ids: Int) = ids.map { card.findViewById<TextView>(it).text.toString() }
        TestPages.idleUntil { cards(0)?.childCount == 1 }
        // The expected time shows the view prefixing the page's time text with a date label.
        assertEquals(
            listOf("Дата: 19:00 2", "Хозяева 2", "Гости 2"),
            texts(cards(0)!!.getChildAt(0), R.id.time, R.id.team_first_name, R.id.team_second_name)
        )

        tabs.getTabAt(2)!!.select()
        TestPages.idleUntil { cards(2)?.childCount == 1 }
        // Place and date come from the event's two spans but are shown date first, then place on
        // the next line, reversing their page order.
        assertEquals(listOf("UFC 300", "13 апреля\nЛас-Вегас"), texts(cards(2)!!.getChildAt(0), R.id.title, R.id.data))

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPageThatFailsOrArrivesAfterTheScreenClosedCrashesNothing() {
        fun open() = Robolectric.buildActivity(ScheduleActivity::class.java).setup()
        // Without a page the server answers 404, the failing case. The served page afterwards
        // arrives only after destroy, the late case.
        TestPages.unserve(ScheduleParser.URL)
        val failed = TestPages.crashesAround(ScheduleParser.URL) { open() }
        TestPages.serve(ScheduleParser.URL, match("Футбол", "1"))
        val closed = TestPages.crashesAround(ScheduleParser.URL) { open().destroy() }

        // Neither run may leave an uncaught throwable on any thread.
        assertEquals(emptyList<Throwable>(), failed + closed)
    }

    @Test
    fun theSportIsTheTextDirectlyInTheSportElement() {
        // The first block's sport element holds a nested hockey span but its own text is football.
        // Only the second block may count as hockey, so nested elements' text is ignored.
        TestPages.serve(ScheduleParser.URL, match("<span>Хоккей</span>Футбол", "1") + match("Хоккей", "2"))

        assertEquals(listOf("Хозяева 2"), parse("Хоккей").single().items.map { it.team1Name })
    }

    @Test
    fun nothingToShowGivesAnEmptyList() {
        // Pages with no match or event blocks must still call back, with an empty list.
        TestPages.serve(ScheduleParser.URL, "<p>Матчей нет</p>")
        TestPages.serve(ScheduleParser.UFC_URL, "<p>Турниров нет</p>")
        assertEquals(emptyList<ScheduleItemWrapper>(), parse("Футбол"))
        assertEquals(emptyList<ScheduleItemWrapper>(), parse("UFC"))

        // A page holding only football matches gives hockey an empty list rather than one row with
        // no games.
        TestPages.serve(ScheduleParser.URL, match("Футбол", "1"))
        assertEquals(emptyList<ScheduleItemWrapper>(), parse("Хоккей"))
    }
}
