/*
 * Gson data classes that mirror the JSON of one remote item: its id, media type, thumbnail,
 * metadata and proxy streaming URLs. Nested classes describe the metadata, whose system entries
 * each wrap an id and a string value under uppercase JSON keys. Technical and business metadata
 * stay raw JSON, and the typed technical model holds Long and Double value wrappers.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ApiItemModel(@SerializedName("id") val id: String?,
                        @SerializedName("mediaType") val mediaType: String?,
                        @SerializedName("thumbnail") val thumbnail: ApiThumbNailModel?,
                        @SerializedName("metadata") val metadata: ApiMetadataModel?,
                        @SerializedName("proxyStreamingUrls") val proxyStreamingUrls: HashMap<String, MutableList<String>>){



    data class ApiThumbNailModel(@SerializedName("id") val id: String?,
                                 @SerializedName("imageUrl") val imageUrl: String?)


    /**
     * Keeping technicals and business as JsonElement lets any JSON shape parse here without
     * failing the whole item.
     */
    data class ApiMetadataModel(@SerializedName("system") val system: ApiSystemMetaDataModel?,
                                @SerializedName("technicals") val technicals: JsonElement?,
                                @SerializedName("business") val business: JsonElement?)


    /**
     * Property names differ from the JSON keys, so the SerializedName strings must stay as they
     * are for Gson to bind them.
     */
    data class ApiSystemMetaDataModel(@SerializedName("TATA_C_THUMBNAIL_URL") val thumbnail: ApiStringValueModel?,
                                      @SerializedName("TATA_C_STREAMING_URL") val streaming: ApiStringValueModel?,
                                      @SerializedName("TATA_C_TITLE") val title: ApiStringValueModel?,
                                      @SerializedName("TATA_C_DESCRIPTION") val description: ApiStringValueModel?,
                                      @SerializedName("TATA_C_STATE") val state: ApiStringValueModel?)

    /**
     * The JSON keys "created" and "__metadata_last_modified" are bound to createdAt and
     * lastModification.
     */
    data class ApiTechnicalMetaDataModel(@SerializedName("created") val createdAt: ApiLongValueModel?,
                                         @SerializedName("__metadata_last_modified") val lastModification: ApiLongValueModel?,
                                         @SerializedName("originalWidth") val originalWidth: ApiLongValueModel?,
                                         @SerializedName("originalHeight") val originalHeight: ApiLongValueModel?,
                                         @SerializedName("durationMilliseconds") val durationMilliseconds: ApiDoubleValueModel?,
                                         @SerializedName("frameRate") val frameRate: ApiDoubleValueModel?,
                                         @SerializedName("startSeconds") val startSeconds: ApiDoubleValueModel?)



    data class ApiStringValueModel(@SerializedName("id") val id: String?,
                                   @SerializedName("value") val value: String?)

    /**
     * A JSON number with a fraction, such as 12.5, cannot be read into Long, and Gson raises a
     * syntax error.
     */
    data class ApiLongValueModel(@SerializedName("id") val id: String?,
                                 @SerializedName("value") val value: Long?)

    data class ApiDoubleValueModel(@SerializedName("id") val id: String?,
                                   @SerializedName("value") val value: Double?)




}
