/*
 * Scrapes sports schedules with Jsoup and passes them to a callback as a list of
 * ScheduleItemWrapper. parse reads the match-center page and keeps only the matches whose sport
 * label equals the given type, then groups them into one wrapper. parseUfc reads an events page
 * and puts every event into one wrapper. Both block while fetching, and on success each calls its
 * callback exactly once, synchronously.
 */
package com.fentabex.zenit.data.parser.schedule

import com.fentabex.zenit.data.model.ScheduleItem
import com.fentabex.zenit.data.model.ScheduleItemWrapper
import org.jsoup.Jsoup
import org.jsoup.nodes.TextNode
import java.util.Calendar
import java.util.Locale

object ScheduleParser {

    /**
     * parse always fetches this page, whatever type is passed.
     */
    const val URL = "https://rsport.ria.ru/matchcenter/"
    const val UFC_URL = "https://www.bloodandsweat.ru/events_types/ufc/"

    fun parse(
        type: String,
        onLoad: (List<ScheduleItemWrapper>) -> Unit,
    ) {
        val scheduleTemp = mutableListOf<ScheduleItemWrapper>()
        val scheduleItems = mutableListOf<ScheduleItem>()
        // The same unlimited, blocking fetch as parseUforecast; a failure throws and the callback
        // is skipped.
        val doc = Jsoup.connect(URL).maxBodySize(0).timeout(0).get()
        val matches =
            doc.getElementsByClass("matchcenter__match")
        val calendar = Calendar.getInstance()
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val currentMonth = calendar
            .getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())

        matches.forEachIndexed { i, match ->
            var typeLocal = ""

            // Only direct text nodes of the first sport element count, and each one overwrites
            // typeLocal, so the last one wins. Text inside child tags is ignored.
            match.getElementsByClass("matchcenter__match-sport")[0].childNodes().forEach { node ->
                if (node is TextNode) {
                    typeLocal = node.text()
                }
            }

            // The comparison is exact and case-sensitive, so type must match the label text as the
            // page shows it.
            if (typeLocal == type) {
                val time = match.getElementsByClass("m-time").text()
                val teamOneHtml = match.getElementsByClass("m-team-1")[0]
                // This yields the src of the first img that has one, else an empty string.
                val teamOneIcon = teamOneHtml.getElementsByTag("img").attr("src")
                // The name is the whole text of the team element, including the text of nested
                // tags.
                val teamOneName = teamOneHtml.text()
                val teamTwoHtml = match.getElementsByClass("m-team-2")[0]
                val teamTwoIcon = teamTwoHtml.getElementsByTag("img").attr("src")
                val teamTwoName = teamTwoHtml.text()

                scheduleItems.add(
                    ScheduleItem(
                        time,
                        teamOneName,
                        teamOneIcon,
                        teamTwoName,
                        teamTwoIcon
                    )
                )
            }

            // After the last match, the matches of that sport go out in one wrapper with an empty
            // title, or no wrapper when there are none. A page without matches is handled below.
            if (i == matches.size - 1) {
                if (scheduleItems.isNotEmpty()) scheduleTemp.add(
                    ScheduleItemWrapper(
                        "",
                        scheduleItems
                    )
                )
                onLoad(scheduleTemp)
            }
        }
        if (matches.isEmpty()) onLoad(scheduleTemp)
    }

    fun parseUfc(
        onLoaded: (List<ScheduleItemWrapper>) -> Unit,
    ) {
        val scheduleTemp = mutableListOf<ScheduleItemWrapper>()
        val scheduleItems = mutableListOf<ScheduleItem>()

        val doc = Jsoup.connect(UFC_URL).maxBodySize(0).timeout(0).get()
        val items =
            doc.getElementsByClass("news-block-item")

        items.forEachIndexed { index, item ->
            val title = item.getElementsByTag("h2").text()
            // The code expects a content-text-p block holding at least two spans, the area first
            // and the date second. A missing element throws and aborts the parse.
            val additionalInfo = item.getElementsByClass("content-text-p")[0]
            val area = additionalInfo.getElementsByTag("span")[0].text()
            val date = additionalInfo.getElementsByTag("span")[1].text()
            val icon = item.getElementsByTag("img").attr("src")

            // The date fills the slot that parse uses for the match time, and the title fills the
            // first team name. Three empty strings come before area, which goes last.
            scheduleItems.add(
                ScheduleItem(
                    date,
                    title,
                    icon,
                    "",
                    "",
                    "",
                    area
                )
            )

            // The callback fires after the last event. A page without events is handled below.
            if (index == items.size - 1) {
                // Unlike parse, this wrapper gets a third argument of 2.
                scheduleTemp.add(
                    ScheduleItemWrapper(
                        "",
                        scheduleItems,
                        2
                    )
                )
                onLoaded(scheduleTemp)
            }
        }
        if (items.isEmpty()) onLoaded(scheduleTemp)
    }
}
