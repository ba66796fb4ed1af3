/*
 * Scrapes forecast preview cards from a web page with Jsoup, turns each into a ForecastModelItem,
 * and hands the list to a callback. The result for each URL is kept in an in-memory map, so repeat
 * calls skip the network. parseForecasts does its work on the calling thread and calls the
 * callback synchronously before it returns.
 */
package com.fentabex.zenit.data.parser.forecasts

import com.fentabex.zenit.data.model.ForecastModelItem
import org.jsoup.Jsoup

object ForecastsParser {

    val FOOTBALL_FORECASTS_URL = "https://vprognoze.ru/forecast/football/"
    val HOCKEY_FORECASTS_URL = "https://vprognoze.ru/forecast/hockey/"
    val UFC_FORECASTS_URL = "https://vprognoze.ru/forecast/mma/"
    /**
     * Keyed by the exact URL string, and entries are never removed, so later calls get the first
     * non-empty result for as long as the object lives. An empty result is never stored.
     */
    private val cache: HashMap<String, List<ForecastModelItem>> = HashMap()

    fun parseForecasts(
        url: String,
        onLoaded: (List<ForecastModelItem>) -> Unit,
    ) {
        // A missing entry and an empty entry both fall through to a fresh fetch.
        if (!cache[url].isNullOrEmpty()) {
            cache[url]?.let {
                onLoaded(it)
            }
            return
        }

        val forecasts = mutableListOf<ForecastModelItem>()
        // maxBodySize(0) and timeout(0) remove Jsoup's body size cap and time limit, so this
        // blocks until the whole page arrives. A connection or HTTP failure throws to the caller,
        // and the callback is never invoked.
        val doc = Jsoup.connect(url).maxBodySize(0).timeout(0).get()
        val forecastItems = doc.getElementsByClass("forecast-preview")

        forecastItems.forEachIndexed { position, item ->
            val competition = item.getElementsByClass("forecast-preview__league").text()
            // Indexes 0 and 1 take the first two team-name elements in document order as home and
            // away. A card with fewer than two throws, which aborts the whole parse.
            val homeTeamName = item.getElementsByClass("forecast-preview__team-name")[0].text()
            val awayTeamName = item.getElementsByClass("forecast-preview__team-name")[1].text()
            val homeTeamLogoContainer =
                item.getElementsByClass("forecast-preview__team-logo")[0].getElementsByTag("img")
            val awayTeamLogoContainer =
                item.getElementsByClass("forecast-preview__team-logo")[1].getElementsByTag("img")
            val forecastContent =
                item.getElementsByClass("forecast-preview__text-inner").text()
            // Takes the text of the second span in the first extra-bet item.
            val bet =
                item.getElementsByClass("forecast-preview__extra-bet-item").get(0)
                    .getElementsByTag("span")[1].text()

            // Elements.attr returns the value from the first matched img that has the attribute,
            // else an empty string. That empty result is what makes the code fall back from
            // data-src to src.
            var homeTeamLogoResult = homeTeamLogoContainer.attr("data-src")
            if (homeTeamLogoResult.isEmpty()) {
                homeTeamLogoResult = homeTeamLogoContainer.attr("src")
            }

            var awayTeamLogoResult = awayTeamLogoContainer.attr("data-src")
            if (awayTeamLogoResult.isEmpty()) {
                awayTeamLogoResult = awayTeamLogoContainer.attr("src")
            }

            // Arguments are positional, with bet placed before forecastContent.
            forecasts.add(
                ForecastModelItem(
                    competition,
                    homeTeamName,
                    awayTeamName,
                    homeTeamLogoResult,
                    awayTeamLogoResult,
                    bet,
                    forecastContent
                )
            )

            // The callback fires once, after the last preview is parsed. When the page has no
            // previews it fires below with the empty list, and nothing is cached.
            if (position == forecastItems.size - 1) {
                onLoaded(forecasts)
                cache[url] = forecasts
            }
        }
        if (forecastItems.isEmpty()) onLoaded(forecasts)
    }
}
