/*
 * Turns a JSON object of asset metadata into a list of MetaData models sorted by order. parse
 * walks each top-level value, handleData dispatches on its type tag to handleField or handleGroup,
 * and handleGroup goes through handleChild back into handleData, so groups can nest. Fields are
 * mapped by uiType to KeyValueMetaData, SelectMetaData or MultiSelectMetaData, and empty text or
 * dates are dropped.
 */
package com.tordario.tata.model.asset

import com.tordario.tata.tools.DateUtils
import org.json.JSONArray
import org.json.JSONObject

object MetaDataParser {
    private val KEY_ID = "id"
    private val KEY_TYPE = "type"
    private val KEY_UI_TYPE = "uiType"
    private val KEY_VALUE = "value"
    private val KEY_CHOICES = "choices"
    private val KEY_LABEL = "label"
    private val KEY_CHILDREN = "children"
    private val KEY_IS_REQUIRED = "isRequired"
    private val KEY_ORDER = "order"

    fun String.isIn(values: Array<out String>): Boolean {
        values.forEach {
            if (it == this) {
                return true
            }
        }
        return false
    }

    /**
     * Matches any of the enum's tags, so "textarea" or "url" both match TEXT.
     */
    fun String.isIn(values: UIType): Boolean = this.isIn(values.tags)

    fun parse(json: String): List<MetaData> {
        val metaList = ArrayList<MetaData>()
        try {
            // Only values that are themselves JSONObjects are parsed; the top-level keys are
            // ignored and non-object values are skipped.
            JSONObject(json).let { root ->
                for (key in root.keys()) {
                    (root.get(key) as? JSONObject)?.let {
                        handleData(it)?.let {
                            metaList.add(it)
                        }
                    }
                }
            }
        }
        catch (e: Exception) {
            // Any JSON error stops the walk, and the entries collected so far are still returned.
            e.printStackTrace()
        }
        // Key iteration order is not relied on; the stable sort by order keeps key order only
        // among equal orders.
        return metaList.sortedBy { it.order }
    }

    /**
     * A missing type reads as an empty string, which matches neither tag, so the entry is dropped.
     */
    private fun handleData(data: JSONObject): MetaData? =
            when {
                data.optString(KEY_TYPE) == Type.FIELD.tag -> handleField(data)
                data.optString(KEY_TYPE) == Type.GROUP.tag -> handleGroup(data)
                else -> null
            }

    private fun handleField(data: JSONObject): MetaData? {
        val uiType = data.optString(KEY_UI_TYPE)
        // label wins whenever the key is present, even if empty; e.g. {id:"a",label:""} gives an
        // empty title.
        val title = if (data.has(KEY_LABEL)) data.optString(KEY_LABEL) else data.optString(KEY_ID)
        val order = data.optInt(KEY_ORDER)
        return when {
            uiType.isIn(UIType.TEXT) -> {
                val value = data.optString(KEY_VALUE)
                if (value != null && !value.isBlank() && value != "null") KeyValueMetaData(title, value, order) else null
            }
            uiType.isIn(UIType.DATE) -> {
                // optLong yields 0 for a missing or non-numeric value, and 0 is treated as unset,
                // so such a field is dropped.
                val timeStamp = data.optLong(KEY_VALUE, 0)
                if (timeStamp != 0L) KeyValueMetaData(title, DateUtils.getSimpleDate(timeStamp), order) else null
            }
            uiType.isIn(UIType.DATETIME) -> {
                val timeStamp = data.optLong(KEY_VALUE, 0)
                if(timeStamp != 0L) KeyValueMetaData(title, DateUtils.getCommonDate(timeStamp), order) else null
            }
            uiType.isIn(UIType.BOOLEAN) -> {
                val value = data.getBoolean(KEY_VALUE)
                KeyValueMetaData(title, value.toString(), order)
            }
            uiType.isIn(UIType.MULTI_SELECT) -> {
                val values = ArrayList<String>()
                data.optJSONArray(KEY_VALUE)?.let {
                    for (index in 0..it.length() - 1) {
                        (it.get(index) as? String)?.let {
                            values.add(it)
                        }
                    }
                }
                var choices: MutableMap<String, String> = HashMap<String, String>()
                // Without a choices array the loop runs over 0..-1 and leaves the map empty.
                data.optJSONArray(KEY_CHOICES).let {
                    for (index in 0..(it?.length() ?: 0) - 1) {
                        (it?.get(index) as? JSONObject)?.let {
                            // Maps stored value to display label; a repeated value keeps the last
                            // label.
                            choices.put(it.optString(KEY_VALUE), it.optString(KEY_LABEL))
                        }
                    }
                }
                MultiSelectMetaData(title, values, choices, order)
            }
            uiType.isIn(UIType.SELECT) -> {
                // Unlike text, a blank single value is kept as the one selected value.
                val value = data.optString(KEY_VALUE)
                var choices: MutableMap<String, String> = HashMap<String, String>()
                data.optJSONArray(KEY_CHOICES).let {
                    for (index in 0..(it?.length() ?: 0) - 1) {
                        (it?.get(index) as? JSONObject)?.let {
                            choices.put(it.optString(KEY_VALUE), it.optString(KEY_LABEL))
                        }
                    }
                }
                SelectMetaData(title, value, choices, order)
            }
            else -> {
                null
            }
        }
    }

    private fun handleGroup(data: JSONObject): MetaData? {
        val label = data.optString(KEY_LABEL)
        val order = data.optInt(KEY_ORDER)
        // children may be an array of objects or a single object; any other form drops the whole
        // group.
        return when (val childrenJson = data.opt(KEY_CHILDREN)) {
            is JSONArray -> {
                var children = ArrayList<MetaData>()
                val childrenJsonArray = data.optJSONArray(KEY_CHILDREN)
                for (pos in 0..(childrenJsonArray?.length() ?: 0) - 1) {
                    (childrenJsonArray?.get(pos) as? JSONObject)?.let {
                        // Each array element is sorted on its own and appended, so elements
                        // [{a:2,b:1},{c:0}] give b, a, c.
                        children.addAll(handleChild(it))
                    }
                }
                GroupMetaData(label, children, order)
            }
            is JSONObject -> {
                val children = ArrayList<MetaData>()
                children.addAll(handleChild(childrenJson))
                GroupMetaData(label, children, order)
            }
            else -> null
        }
    }

    /**
     * Each value of the object is parsed as an independent field or group, which lets groups nest.
     */
    private fun handleChild(data: JSONObject): List<MetaData> {
        val childs = ArrayList<MetaData>()
        for (key in data.keys()) {
            (data.get(key) as? JSONObject)?.let {
                handleData(it)?.let {
                    childs.add(it)
                }
            }
        }
        return childs.sortedBy { it.order }
    }

    enum class Type(val tag: String) {
        FIELD("field"), GROUP("group")
    }

    enum class UIType(vararg val tags: String) {
        TEXT("text", "textarea", "url", "number"),
        BOOLEAN("boolean"),
        DATE("date"),
        DATETIME("datetime"),
        SELECT("select"),
        MULTI_SELECT("multi-select")
    }
}
