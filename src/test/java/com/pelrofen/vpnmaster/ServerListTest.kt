/*
 * Covers the server list screen: loading, sorting and ad rows, search, and picking under the
 * premium, paywall and reconnect rules. It also calls the view model and use case directly.
 * store() writes a JSON collection into a temp folder named by the firestore.dir system property;
 * otherwise tests see the six-server collection (fastest, us, de, nl, gb, jp). rows and names read
 * the RecyclerView adapter's current items, and tapRow clicks a row's bound view.
 */
package com.pelrofen.vpnmaster

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.pelrofen.vpnmaster.common.RVAdapter
import com.pelrofen.vpnmaster.common.Utils
import com.pelrofen.vpnmaster.domain.model.ServerItem
import androidx.navigation.fragment.NavHostFragment
import com.pelrofen.vpnmaster.data.model.ServerModelItem
import com.pelrofen.vpnmaster.data.repository.ServersRepository
import com.pelrofen.vpnmaster.domain.use_case.ObtainAllServersUseCase
import com.pelrofen.vpnmaster.domain.use_case.UseCases
import com.pelrofen.vpnmaster.presentation.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class ServerListTest : AppTest() {

    @After
    fun restoreStore() {
        System.clearProperty("firestore.dir")
    }

    @Suppress("UNCHECKED_CAST")
    private val rows get() = (view<RecyclerView>(R.id.servers_rv).adapter as RVAdapter<ServerItem>).items

    /**
     * Ad rows have no serverModelItem and show up as null.
     */
    private val names get() = rows.map { it.serverModelItem?.countryName }

    private fun tapRow(countryName: String) {
        val list = view<RecyclerView>(R.id.servers_rv)
        // A missing name gives -1. The view holder lookup then returns null and the !! fails the
        // test.
        val position = rows.indexOfFirst { it.serverModelItem?.countryName == countryName }
        // RecyclerView binds only rows near the screen, so scrolling and idling come first;
        // otherwise findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** A store whose "servers" collection is the given JSON text. */
    private fun store(json: String) {
        // Deleting the unique temp file and making a directory under its name gives a fresh empty
        // folder.
        val folder = File.createTempFile("store", "").apply { delete(); mkdirs() }
        File(folder, "servers.json").writeText(json)
        System.setProperty("firestore.dir", folder.path)
    }

    @Test
    fun appStartShowsMainScreenAndChecksSubscription() {
        FakeStore.responseCode = BillingClient.BillingResponseCode.OK
        launch(US)
        assertNotNull(activity.findViewById<View>(R.id.nav_host))
        // The graph starts at the splash screen, but with a saved server the app ends up on the
        // main screen.
        assertEquals(R.id.splashFragment, (screen.parentFragment as NavHostFragment).navController.graph.startDestination)
        assertEquals(R.id.mainFragment, destination)
        // A store answering OK resolves the subscription state to false here; SubscriptionTest
        // shows it staying null when the store isn't answering OK.
        assertEquals(false, activity.billingClientWrapper.checkSubscriptionState.value)
    }

    @Test
    fun withoutSavedServerTheListOpensWithAMessage() {
        launch()
        assertEquals(R.id.chooseServerFragment, destination)
        assertEquals("You need to select server!", toast)
    }

    @Test
    fun serverListIsSortedWithAnAdRowBeforeEveryFourthServer() {
        launch()
        assertEquals(
            listOf("Fastest server", "United States", "Germany", "Netherlands", null, "United Kingdom", "Japan"), names
        )
        // Six servers give seven rows, with the ad at index 4 after the first four servers.
        assertEquals(listOf(4), rows.indices.filter { rows[it].isAd })
        assertEquals(View.VISIBLE, view<View>(R.id.adView).visibility)
    }

    @Test
    fun premiumListHasServersOnlyAndNoBannerOrUpgrade() {
        Utils.isPremiumBought = true
        launch()
        // Premium drops the ad row: six servers, six rows.
        assertEquals(6, rows.size)
        assertTrue(rows.none { it.isAd })
        assertEquals(View.GONE, view<View>(R.id.adView).visibility)
        assertEquals(View.GONE, view<View>(R.id.upgrade_premium).visibility)
    }

    @Test
    fun adRowsFollowTheListLength() {
        // Nine servers c1..c9 give eleven rows. Rows 0–3 hold servers, 4 is an ad, 5–8 are
        // servers, 9 is an ad and 10 is C9.
        store((1..9).joinToString(",", "[", "]") { """{"countryCode":"c$it","countryName":"C$it","position":$it}""" })
        launch()
        assertEquals(11, rows.size)
        assertEquals(listOf(4, 9), rows.indices.filter { rows[it].isAd })

        // The same file is rewritten to an empty array, and the relaunch shows no rows at all, not
        // even an ad row.
        File(System.getProperty("firestore.dir"), "servers.json").writeText("[]")
        launch()
        assertEquals(0, rows.size)
    }

    @Test
    fun unreadableCollectionLeavesTheListEmpty() {
        // Unparseable JSON leaves the list empty, and with no saved server the app stays on the
        // list.
        store("not json")
        launch()
        assertEquals(R.id.chooseServerFragment, destination)
        assertEquals(0, rows.size)
    }

    @Test
    fun searchNarrowsByNameOrCodeIgnoringCase() {
        launch()
        // "UNITED" matches names regardless of case and "jp" matches a country code. Search
        // results hold no ad rows, while clearing the text brings back all seven rows, ad
        // included.
        view<EditText>(R.id.search_view).setText("UNITED")
        idle()
        assertEquals(listOf("United States", "United Kingdom"), names)
        view<EditText>(R.id.search_view).setText("jp")
        idle()
        assertEquals(listOf("Japan"), names)
        view<EditText>(R.id.search_view).setText("")
        idle()
        assertEquals(7, rows.size)
    }

    @Test
    fun searchBeforeTheListLoadsFindsNothing() {
        // A repository that never calls back leaves no loaded list, so a search leaves
        // searchServers null rather than setting an empty list.
        val silentRepository = object : ServersRepository {
            override fun obtainServers(obtainAction: (servers: List<ServerModelItem>?) -> Unit) {}
        }
        val viewModel = MainViewModel(UseCases(ObtainAllServersUseCase(silentRepository)))
        viewModel.searchServers("us")
        assertNull(viewModel.searchServers.value)
    }

    @Test
    fun failedReadReachesTheCaller() {
        val failingRepository = object : ServersRepository {
            // The use case passes a null result from the repository straight to its caller.
            override fun obtainServers(obtainAction: (servers: List<ServerModelItem>?) -> Unit) = obtainAction(null)
        }
        var answered = false
        ObtainAllServersUseCase(failingRepository).invoke { answered = it == null }
        assertTrue(answered)
    }

    @Test
    fun reboundRowFollowsItsNewServerAndItsPingEndsWithTheList() {
        store("""[{"countryCode":"fastest","countryName":"Fastest server","position":0},
            {"countryCode":"de","countryName":"Germany","position":1}]""")
        launch(FASTEST)
        click(R.id.selected_vpn_server)
        idle(550)
        view<EditText>(R.id.search_view).setText("germany")
        idle()
        // After the search, row 0 is rebound from Fastest to Germany. It must show no selection
        // stroke, and its 20 ping samples must stay in the normal 51..99 band, not the fastest
        // 0..49.
        val row = view<RecyclerView>(R.id.servers_rv).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(0, row.findViewById<com.google.android.material.card.MaterialCardView>(R.id.selected_wrapper).strokeWidth)
        val ping = row.findViewById<android.widget.TextView>(R.id.selected_vpn_ping)
        repeat(20) {
            idle(100)
            assertTrue(ping.text.removeSuffix(" ms").toString().toInt() in 51..99)
        }
        click(R.id.back_btn)
        // After back, the text is taken once the list is gone, and three more seconds must leave
        // it unchanged, showing that the row's ping updates ended with the list.
        idle(2000)
        val shown = ping.text
        idle(3000)
        assertEquals(shown, ping.text)
    }

    @Test
    fun pickWithoutPremiumOrRewardOpensPaywall() {
        launch()
        tapRow("Germany")
        assertEquals(R.id.paywallFragment, destination)
    }

    @Test
    fun pickAfterRewardSavesServerAndGoesBack() {
        // videoWatched allows picking without premium: the server is saved as "de" and the main
        // screen shows it.
        launch(videoWatched = true)
        tapRow("Germany")
        assertEquals(R.id.mainFragment, destination)
        assertEquals("de", preference.server?.countryCode)
        assertEquals("Germany", view<android.widget.TextView>(R.id.selected_vpn_name).text)
    }

    @Test
    fun pickWhileConnectedAsksThenReconnectsToTheNewServer() {
        launch(US, videoWatched = true)
        click(R.id.vpnBtn)
        assertEquals("CONNECTED", de.blinkt.openvpn.core.OpenVPNService.getStatus())
        click(R.id.selected_vpn_server)
        tapRow("Japan")
        // While connected, the pick first waits on a dialog and stays on the list. Confirming
        // saves "jp", returns to main and connects again to the new server.
        assertEquals(R.id.chooseServerFragment, destination)
        answerDialog()
        assertEquals(R.id.mainFragment, destination)
        assertEquals("jp", preference.server?.countryCode)
        assertEquals("Connecting...", toast)
        assertEquals("CONNECTED", de.blinkt.openvpn.core.OpenVPNService.getStatus())
        assertEquals("Japan", view<android.widget.TextView>(R.id.selected_vpn_name).text)
        assertEquals("CONNECT", view<android.widget.TextView>(R.id.connect_status).text)
    }

    @Test
    fun selectedServerRowIsMarked() {
        launch(US, videoWatched = true)
        click(R.id.selected_vpn_server)
        val list = view<RecyclerView>(R.id.servers_rv)
        // Reads the stroke of the row's card, its first child; a selected row has a non-zero
        // stroke.
        val stroke = { position: Int ->
            (list.findViewHolderForAdapterPosition(position)!!.itemView as android.view.ViewGroup).getChildAt(0)
                .let { (it as com.google.android.material.card.MaterialCardView).strokeWidth }
        }
        // US is at position 1 because Fastest always sorts first.
        assertTrue(stroke(1) > 0)
        assertEquals(0, stroke(0))
    }

    @Test
    fun backWithoutPickSavesARandomServer() {
        launch()
        click(R.id.back_btn)
        assertEquals(R.id.mainFragment, destination)
        val saved = preference.server!!.countryCode
        // The saved server is random, so only membership among the six codes is checked.
        assertTrue(saved in listOf("fastest", "us", "de", "nl", "gb", "jp"))
    }

    @Test
    fun upgradeButtonOpensPaywall() {
        launch()
        assertEquals(View.VISIBLE, view<View>(R.id.upgrade_premium).visibility)
        click(R.id.upgrade_premium)
        assertEquals(R.id.paywallFragment, destination)
    }
}
