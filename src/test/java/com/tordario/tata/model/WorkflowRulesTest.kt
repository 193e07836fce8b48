/*
 * Builds WorkflowModel instances from JSON action objects keyed by paths, as the API sends them,
 * and checks which actions they report and how their URLs come back. It also checks the default
 * values of the sendMail parameters and ItemModel's order of stream kinds.
 */
package com.tordario.tata.model

import com.google.gson.JsonParser
import com.tordario.tata.contract.home.HomeContract.ItemAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * WorkflowModel's action rules, on actions keyed as the API keys them, and ItemModel's choice of
 * stream.
 */
class WorkflowRulesTest {

    /**
     * The whole string becomes the actions object, so each test describes a workflow only by its
     * keys and values.
     */
    private fun workflow(actions: String) =
        WorkflowModel(actions = JsonParser().parse(actions).asJsonObject)

    /**
     * One action URL is absolute and the other a bare path, so both kinds of stripping are
     * covered.
     */
    private val reviewing = workflow("""{
        "workflows/assignation/actions/takeOwnership": {"id": "takeOwnership", "actionUrl": "http://backend.example/api/v1/items/7/workflows/3/actions/takeOwnership"},
        "workflows/assignation/actions/reject": {"id": "reject", "actionUrl": "/api/v1/items/7/workflows/3/actions/reject"}
    }""")

    @Test
    fun hasActionFollowsTheActionKeys() {
        assertTrue(reviewing.hasAction(ItemAction.TAKE_OWNERSHIP))
        // Either of accept or reject makes an item reviewable.
        assertTrue(reviewing.hasAction(ItemAction.REVIEW))
        assertFalse(reviewing.hasAction(ItemAction.ASSIGN))
        // PREVIEW holds with only takeOwnership and reject present.
        assertTrue(reviewing.hasAction(ItemAction.PREVIEW))
        // An empty action object allows nothing, so REVIEW is false there.
        assertFalse(workflow("{}").hasAction(ItemAction.REVIEW))
    }

    @Test
    fun actionUrlsComeBackRelativeToTheApiRoot() {
        assertEquals("items/7/workflows/3/actions/takeOwnership", reviewing.getActionUrl(ItemAction.TAKE_OWNERSHIP))
        assertEquals("items/7/workflows/3/actions/reject", reviewing.getActionUrl(ItemAction.REJECT))
        // Absent actions give null rather than an empty URL; ACCEPT is absent even though REVIEW
        // holds through reject.
        assertNull(reviewing.getActionUrl(ItemAction.ASSIGN))
        assertNull(reviewing.getActionUrl(ItemAction.ACCEPT))
    }

    @Test
    fun onlyAnAdminAcceptMakesGlobalAdminActions() {
        // Only the adminAccept key counts; a plain accept is not enough.
        assertTrue(workflow("""{"actions/adminAccept": {"id": "admin-accept"}}""").haveGlobalAdminActions())
        assertFalse(workflow("""{"actions/accept": {"id": "accept"}}""").haveGlobalAdminActions())
        assertFalse(reviewing.haveGlobalAdminActions())
    }

    @Test
    fun sendMailDefaultsAreReadAndMissingOnesAreEmpty() {
        // cc has no parameter and body has a null default; both must come back as "".
        val mail = workflow("""{"sendMail": {"parameters": [
            {"key": "to", "field": {"defaultValue": "qc@example.org"}},
            {"key": "subject", "field": {"defaultValue": "Rejected"}},
            {"key": "body", "field": {"defaultValue": null}}
        ]}}""")
        assertEquals("qc@example.org", mail.getToDefaultValue())
        assertEquals("Rejected", mail.getSubjectDefaultValue())
        assertEquals("", mail.getCcDefaultValue())
        assertEquals("", mail.getBodyDefaultValue())
    }

    @Test
    fun firstAvailableUrlPrefersHlsThenDashThenStandard() {
        val item = ItemModel(proxyStreamingUrls = hashMapOf(
            "hls" to mutableListOf(), "dash" to mutableListOf("d.mpd"), "standard" to mutableListOf("s.mp4")))
        // The hls list exists but is empty, so it is skipped and dash is used.
        assertEquals("d.mpd", item.firstAvailableURL())
        // Once hls has an entry, it takes precedence over dash.
        item.proxyStreamingUrls["hls"] = mutableListOf("h.m3u8")
        assertEquals("h.m3u8", item.firstAvailableURL())
        assertEquals("s.mp4", ItemModel(proxyStreamingUrls = hashMapOf("standard" to mutableListOf("s.mp4"))).firstAvailableURL())
        // An item with no streaming URLs gives "" rather than null.
        assertEquals("", ItemModel().firstAvailableURL())
    }
}
