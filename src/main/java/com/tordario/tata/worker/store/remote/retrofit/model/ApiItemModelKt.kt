/*
 * Builds an app ItemModel from an API item in one pass. Gson first parses the raw technicals JSON
 * into a typed object, and reject-contact e-mails are pulled out of the business JSON. The
 * remaining fields are then copied with empty-string, zero or default-fps fallbacks. The raw
 * business and technicals JSON are also kept as strings next to the parsed values.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tordario.tata.model.ItemModel
import com.tordario.tata.tools.Constants

fun ApiItemModel.fromApi(): ItemModel =
        Gson().let { gson ->
            // TechnicalsMetaData, i.e. : 'frameRate'. A missing or JSON null "technicals" reads as
            // an empty object.
            val technicalsMetaData = gson.fromJson(
                this.metadata?.technicals?.takeUnless { it.isJsonNull } ?: JsonObject(), ApiItemModel.ApiTechnicalMetaDataModel::class.java)
            // Notification e-mails
            val emailList = arrayListOf<String>()
            // If business or notificationList is not a JSON object, or children is not an array,
            // the exception is caught here and the list stays empty.
            try {
                this.metadata?.business?.let {
                    it.asJsonObject?.let {
                        it.getAsJsonObject("notificationList")?.let {
                            it.getAsJsonArray("children")?.let {
                                for (i in 0 until it.size()) {
                                    // A child with no rejectContactEmail or value, or with a
                                    // non-string value, is skipped while the other children are
                                    // still read.
                                    try {
                                        val email = it[i].asJsonObject.getAsJsonObject("rejectContactEmail")["value"].asString
                                        if (email.isNotBlank()) emailList.add(email)
                                    } catch (e: Exception) {
                                        // Swallow error
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Swallow error
            }
            ItemModel().also { item ->
                item.id = this.id ?: ""
                item.name = this.metadata?.system?.title?.value ?: ""
                item.description = this.metadata?.system?.description?.value ?: ""
                item.imageUrl = this.thumbnail?.imageUrl ?: ""
                item.lastModification = technicalsMetaData.lastModification?.value ?: 0L
                // A missing frame rate uses the app default instead of zero.
                item.framePerSecond = technicalsMetaData.frameRate?.value?.toFloat()
                        ?: Constants.DEFAULT_FPS
                item.width = technicalsMetaData.originalWidth?.value ?: 0L
                item.height = technicalsMetaData.originalHeight?.value ?: 0L
                item.duration = technicalsMetaData.durationMilliseconds?.value ?: 0.0
                item.url = this.metadata?.system?.streaming?.value ?: ""
                item.rejectEmails = emailList
                item.businessMetaData = this.metadata?.business?.toString() ?: ""
                item.technicalsMetaData = this.metadata?.technicals?.toString() ?: ""
                item.proxyStreamingUrls = this.proxyStreamingUrls
                // The start offset stays in seconds as a Double, while duration is in
                // milliseconds.
                item.startTimeOffset = technicalsMetaData.startSeconds?.value ?: 0.0
            }
        }
