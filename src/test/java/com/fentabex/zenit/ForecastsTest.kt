/*
 * Robolectric tests of the forecasts screen and ForecastsParser, fed from pages that TestPages
 * serves locally. preview builds one card's HTML with every text suffixed by a tag, so each shown
 * field can be traced to its card. The tests check tab titles, card contents and the empty state
 * per tab, and that the toolbar's back arrow finishes the activity. They also check that a failing
 * or late page throws nothing on other threads, and how logos are picked and loaded pages reused.
 */
package com.fentabex.zenit

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.fentabex.zenit.data.model.ForecastModelItem
import com.fentabex.zenit.data.parser.forecasts.ForecastsParser
import com.fentabex.zenit.ui.forecasts.ForecastsActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForecastsTest {

    /**
     * Every text in the block ends in teams, so preview("2") gives a card whose five expected
     * texts all end in 2. Both logos default to plain src images.
     */
    private fun preview(teams: String, homeLogo: String = "<img src=\"/h.png\">", awayLogo: String = "<img src=\"/a.png\">") =
        """<div class="forecast-preview">
             <div class="forecast-preview__league">Лига $teams</div>
             <div class="forecast-preview__team-logo">$homeLogo</div><div class="forecast-preview__team-name">Хозяева $teams</div>
             <div class="forecast-preview__team-logo">$awayLogo</div><div class="forecast-preview__team-name">Гости $teams</div>
             <div class="forecast-preview__extra-bet-item"><span>Ставка</span><span>П1 $teams</span></div>
             <div class="forecast-preview__text-inner">Текст $teams</div>
           </div>"""

    @Test
    fun tabsListTheCardsOfTheirOwnPageOrTheEmptyTextAndTheBackArrowCloses() {
        // Football gets two cards, while hockey gets a page with no preview block, so the hockey
        // tab must show its empty view.
        TestPages.serve(ForecastsParser.FOOTBALL_FORECASTS_URL, preview("1") + preview("2"))
        TestPages.serve(ForecastsParser.HOCKEY_FORECASTS_URL, "<p>Нет прогнозов</p>")
        val activity = Robolectric.buildActivity(ForecastsActivity::class.java).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals("Прогнозы", toolbar.title)
        assertEquals(listOf("Футбол", "Хоккей", "UFC"), (0..2).map { tabs.getTabAt(it)!!.text })

        // Pages are looked up by the tag f plus their position, as the pager's adapter names its
        // fragments. page(n) stays null until that page's fragment exists.
        fun page(position: Int) = activity.supportFragmentManager.findFragmentByTag("f$position")?.view
        // The parser answers off the main thread, so the main looper is run until both cards are
        // laid out before child 1 is read.
        TestPages.idleUntil { page(0)!!.findViewById<RecyclerView>(R.id.items_rv).childCount == 2 }
        // Child 1 is the second card, built by preview("2"), so all expected texts end in 2. This
        // also checks that cards keep the page's order.
        val card = page(0)!!.findViewById<RecyclerView>(R.id.items_rv).getChildAt(1)
        assertEquals(
            listOf("Лига 2", "Хозяева 2", "Гости 2", "П1 2", "Текст 2"),
            listOf(R.id.title, R.id.team_first_name, R.id.team_second_name, R.id.forecast, R.id.forecast_description)
                .map { card.findViewById<TextView>(it).text.toString() }
        )
        assertEquals(View.GONE, page(0)!!.findViewById<View>(R.id.progress_bar).visibility)

        tabs.getTabAt(1)!!.select()
        // Selecting the hockey tab creates page 1 only now, hence the null-safe calls while
        // waiting.
        TestPages.idleUntil { page(1)?.findViewById<View>(R.id.empty)?.isShown == true }
        assertEquals(View.GONE, page(1)!!.findViewById<View>(R.id.progress_bar).visibility)

        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // The navigation click above found the back arrow as the toolbar's first ImageButton
        // child. That click must finish the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPageThatFailsOrArrivesAfterTheScreenClosedCrashesNothing() {
        fun openUfcTab() = Robolectric.buildActivity(ForecastsActivity::class.java).setup().also { screen ->
            screen.get().findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
            // Waiting for the UFC fragment makes sure its request was sent while the server still
            // holds answers.
            TestPages.idleUntil { screen.get().supportFragmentManager.findFragmentByTag("f2") != null }
        }
        val url = ForecastsParser.UFC_FORECASTS_URL
        // With no page for the UFC url the server answers 404, the failing case. The later serve
        // then makes the page arrive only after destroy, the late case.
        TestPages.unserve(url)
        val failed = TestPages.crashesAround(url) { openUfcTab() }
        TestPages.serve(url, preview("1"))
        val closed = TestPages.crashesAround(url) { openUfcTab().destroy() }

        assertEquals(emptyList<Throwable>(), failed + closed)
    }

    @Test
    fun logosFallBackFromDataSrcToSrcAndALoadedPageIsNotFetchedAgain() {
        val url = "https://vprognoze.ru/forecast/lazy/"
        // The home logo has a data-src plus a placeholder src, and the away logo has an empty
        // data-src. The expected icons thus show that a non-empty data-src wins and src is used
        // otherwise.
        TestPages.serve(url, preview("1", "<img data-src=\"/lazy.png\" src=\"/blank.gif\">", "<img data-src=\"\" src=\"/plain.png\">"))
        val loads = mutableListOf<List<ForecastModelItem>>()

        ForecastsParser.parseForecasts(url) { loads += it }
        // The second call with the same url must produce an equal list while the request log
        // records only one fetch of that url.
        ForecastsParser.parseForecasts(url) { loads += it }

        assertEquals(listOf("/lazy.png", "/plain.png"), loads[0].map { it.teamFirstIcon } + loads[0].map { it.teamSecondIcon })
        assertEquals(loads[0], loads[1])
        assertEquals(1, TestPages.requests.count { it == url })
    }
}
