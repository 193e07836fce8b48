/*
 * Wraps one workflow's JSON, an actions object keyed by action path plus a list of steps, and
 * answers questions about it for the home screen. Each lookup reads the live JsonObject and
 * JsonArray fields, so changing actions or stepList changes every later answer. Action lookups go
 * through isActionExist and getAction, which match action names as case-insensitive substrings of
 * each key's last path segment. The mail getters read the parameters of the sendMail action.
 */
package com.tordario.tata.model

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.tordario.tata.contract.home.HomeContract

data class WorkflowModel(
    var id: String = "",
    var actions: JsonObject = JsonObject(),
    var stepList: JsonArray = JsonArray(),
    var itemId: String = ""
) {
    /**
     * Resolved on every read from actions["sendMail"]["parameters"], so there is nothing to
     * recompute after actions is replaced.
     */
    val sendActionParameters: JsonArray
        get() = sendAction.getAsJsonArray("parameters")

    val sendAction: JsonObject
        get() = actions.getAsJsonObject("sendMail")

    fun getToDefaultValue(): String {
        // Takes the first parameter whose "key" is exactly "to"; a parameter without a "key"
        // throws here, outside the try.
        val param = sendActionParameters.find { it.asJsonObject["key"].asString == "to" }
        return try {
            // A missing parameter, "field" or "defaultValue", or one of the wrong JSON type, turns
            // into an empty string.
            param?.asJsonObject!!["field"].asJsonObject["defaultValue"].asString
        } catch (ex: RuntimeException) {
            ""
        }
    }

    fun getCcDefaultValue(): String {
        // Same lookup as getToDefaultValue, for the "cc" key.
        val param = sendActionParameters.find { it.asJsonObject["key"].asString == "cc" }
        return try {
            param?.asJsonObject!!["field"].asJsonObject["defaultValue"].asString
        } catch (ex: RuntimeException) {
            ""
        }
    }

    fun getSubjectDefaultValue(): String {
        // Same lookup as getToDefaultValue, for the "subject" key.
        val param = sendActionParameters.find { it.asJsonObject["key"].asString == "subject" }
        return try {
            param?.asJsonObject!!["field"].asJsonObject["defaultValue"].asString
        } catch (ex: RuntimeException) {
            ""
        }
    }

    fun getBodyDefaultValue(): String {
        // Same lookup as getToDefaultValue, for the "body" key.
        val param = sendActionParameters.find { it.asJsonObject["key"].asString == "body" }
        return try {
            param?.asJsonObject!!["field"].asJsonObject["defaultValue"].asString
        } catch (ex: RuntimeException) {
            ""
        }
    }


    /**
     * Only the first step counts as current, so stepList must not be empty when this is read.
     */
    val stepName: String
        get() = stepList[0].asJsonObject["name"].asString;

    val isOnFinalStep: Boolean
        get() = (stepName == "accepted" || stepName == "rejected")

    /**
     * PREVIEW is offered for any workflow, and REVIEW needs either an accept or a reject action.
     */
    fun hasAction(anAction: HomeContract.ItemAction): Boolean = when (anAction) {
        HomeContract.ItemAction.ASSIGN -> isActionExist("assign")
        HomeContract.ItemAction.TAKE_OWNERSHIP -> isActionExist("takeOwnership")
        HomeContract.ItemAction.REVIEW -> isActionExist("accept") || isActionExist("reject")
        HomeContract.ItemAction.PREVIEW -> true
        else -> false
    }

    /**
     * The match is a substring, so "accept" also finds a key ending in "adminAccept"; with no
     * match the id is an empty string.
     */
    fun getActionId(actionName: String): String {
        return if (isActionExist(actionName)) {
            val action = getAction(actionName)
            action!!["id"].asString
        } else ""
    }

    fun haveGlobalAdminActions(): Boolean {
        // Without an accept action the id is empty, so this gives false.
        return getActionId("accept").contains("admin")
    }

    // Returns the action URL relative to the API root, or null when the workflow lacks the action
    fun getActionUrl(anAction: HomeContract.ItemAction): String? {
        return when (anAction) {
            HomeContract.ItemAction.ASSIGN -> if (isActionExist("assign")) {
                val action = getAction("assign")
                // The first replace drops the full API base, and the second removes "/api/v1/"
                // wherever it remains, so "/api/v1/items/5/assign" becomes "items/5/assign".
                action!!["actionUrl"].asString
                    .replace("http://backend.example/api/v1/", "")
                    .replace("/api/v1/", "")
            } else null
            HomeContract.ItemAction.TAKE_OWNERSHIP -> {
                val action = getAction("takeOwnership") ?: return null
                action["actionUrl"].asString
                    .replace("http://backend.example/api/v1/", "")
                    .replace("/api/v1/", "")
            }
            HomeContract.ItemAction.ACCEPT -> {
                val action = getAction("accept") ?: return null
                action["actionUrl"].asString
                    .replace("http://backend.example/api/v1/", "")
                    .replace("/api/v1/", "")
            }
            HomeContract.ItemAction.REJECT -> {
                val action = getAction("reject") ?: return null
                action["actionUrl"].asString
                    .replace("http://backend.example/api/v1/", "")
                    .replace("/api/v1/", "")
            }

            else -> null
        }

    }

    fun getActions(actionType: String): ArrayList<JsonObject> {
        val actionsList = ArrayList<JsonObject>()
        actions.entrySet().forEach {
            // Entries without a "type" field are skipped, and the matches keep the order in which
            // actions lists them.
            if (it.value.asJsonObject.has("type") && it.value.asJsonObject["type"].asString == actionType) {
                actionsList.add(it.value.asJsonObject)
            }
        }
        return actionsList
    }


    // Matches against the last path segment of each action key, ignoring case
    private fun isActionExist(actionTest: String): Boolean {
        // The loop does not stop at a match, and the result is true if any key matches.
        var mExist = false
        actions.entrySet().forEach {
            if (it.key.split("/").last().contains(actionTest, true))
                mExist = true
        }
        return mExist
    }

    // Returns the last action whose key's final path segment matches, ignoring case
    private fun getAction(actionTest: String): JsonObject? {
        var match: JsonElement? = null
        actions.entrySet().forEach {
            if (it.key.split("/").last().contains(actionTest, true))
                // Later matches overwrite earlier ones, so the last matching entry in the actions
                // order wins.
                match = it.value
        }
        return match as JsonObject?
    }
}
