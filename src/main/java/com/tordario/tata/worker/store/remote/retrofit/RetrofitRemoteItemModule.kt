/*
 * Fetches, converts and posts item data for the remote store behind RemoteItemModule. Most
 * operations build a Retrofit call from an ItemService created by the shared ServiceGenerator.
 * Each call is wrapped in a ServiceRequest whose callback turns an Api model into an app model, or
 * an ApiError into an ErrorType, and the request is handed to serviceGenerator.addToPull. getItems
 * works differently: it queries a GraphQL endpoint through Apollo with the same bearer token and
 * builds each ItemModel field by field, turning metadata and workflow data into Gson JSON. It
 * posts every getItems result or error to the main looper.
 */
package com.tordario.tata.worker.store.remote.retrofit

import android.os.Handler
import android.os.Looper
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tordario.tata.GetItemsQuery
import com.tordario.tata.fragment.MetadataFields
import com.tordario.tata.model.AudioTrackModel
import com.tordario.tata.model.CommentModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.WorkflowModel
import com.tordario.tata.tools.Constants
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.remote.RemoteCallback
import com.tordario.tata.worker.store.remote.RemoteItemModule
import com.tordario.tata.worker.store.remote.retrofit.model.ApiAudioTrackModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiCommentModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiError
import com.tordario.tata.worker.store.remote.retrofit.model.ApiListModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiWorkflowModel
import com.tordario.tata.worker.store.remote.retrofit.model.fromApi
import com.tordario.tata.worker.store.remote.retrofit.model.fromReplyApi
import com.tordario.tata.worker.store.remote.retrofit.model.param.ApiPostCommentBody
import com.tordario.tata.worker.store.remote.retrofit.model.param.ApiPostReplyBody
import com.tordario.tata.worker.store.remote.retrofit.model.param.ApiSendEmailBody
import com.tordario.tata.worker.store.remote.retrofit.service.ItemService
import com.tordario.tata.worker.store.remote.retrofit.service.ServiceGenerator
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequest
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequestCallback
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Holds no state of its own besides serviceGenerator. That object supplies the Retrofit services,
 * takes each queued request through addToPull and provides the access token that getItems reads
 * for every GraphQL request.
 */
class RetrofitRemoteItemModule(
        val serviceGenerator: ServiceGenerator
 ) : RemoteItemModule {

    /**
     * Sends body to actionUrl and reports the returned workflow. This is one of only two methods
     * here whose error mapping also keeps NOT_FOUND and FORBIDDEN for workflow results;
     * getCurrentWorkflow turns those into DEFAULT.
     */
    override fun sendEmail(actionUrl : String, body: ApiSendEmailBody, callback: RemoteCallback<WorkflowModel>) {
        val itemService = serviceGenerator.create(ItemService::class.java)
        val call = itemService.sendEmail(actionUrl, body)
        // The ServiceRequestCallback receives either a parsed ApiWorkflowModel or an ApiError. The
        // two are checked separately below, so the code does not make them exclusive.
        val request = ServiceRequest(call, object : ServiceRequestCallback<ApiWorkflowModel> {

            override fun onResponse(result: ApiWorkflowModel?, error: ApiError?) {
                // A result is converted with fromApi and passed through the one-argument form of
                // onResponse.
                result?.let {
                    callback.onResponse(result.fromApi())
                }

                // An error is reported as a null result with false and the ErrorType chosen by the
                // when below.
                error?.let {
                    callback.onResponse(
                        null,
                        false,
                        when (error) {
                            ApiError.UNREACHABLE -> ErrorType.UNREACHABLE
                            ApiError.TIME_OUT -> ErrorType.TIME_OUT
                            ApiError.NOT_FOUND -> ErrorType.NOT_FOUND
                            ApiError.FORBIDDEN -> ErrorType.FORBIDDEN
                            else -> ErrorType.DEFAULT
                        }
                    )
                }
            }
        })
        // Creating the request does not send anything; the request only reaches the server once it
        // is passed to addToPull.
        serviceGenerator.addToPull(request)
    }

    /**
     * Loads one page of items assigned to userId in groupId, filtered by query and the optional
     * categoryId. It reports the mapped list together with a flag that says whether more pages
     * exist. Every call builds a new ApolloClient and OkHttpClient, so a token changed between
     * calls is picked up by the next call.
     */
    override fun getItems(page: Int, query: String, userId: String, groupId: String, categoryId: String?, includeNotAssigned : Boolean, callback: RemoteCallback<List<ItemModel>>) {
        // The GraphQL endpoint replaces the REST "v1/" segment of the API root
        val url = System.getProperty("tata.api.url", "https://portal.example/api/v1/")
            .replace("v1/", "graphql")

        // The OkHttp client passed to Apollo carries only the interceptor below, so each GraphQL
        // request receives its JSON headers and bearer token here rather than from the Retrofit
        // setup.
        val apolloClient = ApolloClient.builder()
            .serverUrl(url)
            .okHttpClient(
                OkHttpClient.Builder()
                    .addInterceptor(object : Interceptor {
                        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                            // The token is read from serviceGenerator when each request is sent.
                            // With no token the header is "Bearer " followed by an empty string.
                            return chain.proceed(chain.request().newBuilder()
                                .header("Accept", "application/json")
                                .header("Content-type", "application/json")
                                .header("Authorization", "Bearer ${serviceGenerator.token?.accessToken ?: ""}")
                                .build())
                        }
                    })
                    .build()
            )
            .build()

        // groupId is sent both as groupId and as filterByGroupId. The workflow type is fixed to
        // "assignation", the same type that hydrateCurrentWorkflow later picks out of each item.
        // The limit and page are sent as strings.
        apolloClient
            .query(
                GetItemsQuery.builder()
                    .limit(Constants.ITEM_LIMIT.toString())
                    .page(page.toString())
                    .query(query)
                    .groupId(groupId)
                    .filterByGroupId(groupId)
                    .workflowType("assignation")
                    .categoryId(categoryId)
                    .includeNotAssigned(includeNotAssigned)
                    .assignTo(userId)
                    .build()
            ).enqueue(object : ApolloCall.Callback<GetItemsQuery.Data>() {
                // Apollo calls this with a parsed response. Both the error result and the item
                // list are posted to the main looper's Handler, so RemoteCallback always runs on
                // the main thread.
                override fun onResponse(dataResponse: Response<GetItemsQuery.Data>) {
                    // A response carrying GraphQL errors is reported as DEFAULT.
                    if (dataResponse.hasErrors()) {
                        Handler(Looper.getMainLooper()).post { callback.onResponse(null, false, ErrorType.DEFAULT) }
                    } else {
                        // Items are added in the order the server returns them. An empty items
                        // list gives an empty result, which still goes through the hasMore check.
                        val itemList = ArrayList<ItemModel>()

                        // data, items and items() are dereferenced with !!, so a response without
                        // them throws a NullPointerException instead of reaching the callback.
                        dataResponse.data()!!.items!!.items()!!.forEach { item ->
                            val myItemModelFromGraphQL = ItemModel()
                            myItemModelFromGraphQL.id = item.id()
                            // title, thumbnailUrl and updatedAt are required through !!, while a
                            // missing description becomes an empty string.
                            myItemModelFromGraphQL.name = item.title()!!
                            myItemModelFromGraphQL.description = item.description() ?: ""
                            myItemModelFromGraphQL.imageUrl =  item.thumbnailUrl()!!
                            myItemModelFromGraphQL.lastModification = item.updatedAt()!!.toLong()
                            hydrateTechnicalFields(myItemModelFromGraphQL, item)
                            myItemModelFromGraphQL.businessMetaData = convertMetadataFromGraphQL(item, "metadataBusiness")
                            myItemModelFromGraphQL.technicalsMetaData = convertMetadataFromGraphQL(item, "metadataTechnicals")
                            hydrateProxyUrls(item, myItemModelFromGraphQL)
                            hydrateRejectEmails(item, myItemModelFromGraphQL)
                            hydrateCurrentWorkflow(myItemModelFromGraphQL, item)

                            itemList.add(myItemModelFromGraphQL)
                        }


                        // More pages exist while the items counted up to this page are fewer than
                        // hits. For example, with an ITEM_LIMIT of 20 and 45 hits, page 2 gives 40
                        // < 45, so the flag is true; page 3 gives 60, so it is false.
                        val hasMore = page * Constants.ITEM_LIMIT < dataResponse.data()!!.items!!.hits()!!


                        // itemList is complete before this post, so the main thread receives the
                        // finished list.
                        Handler(Looper.getMainLooper()).post(object : Runnable {
                            override fun run() {
                                callback.onResponse(itemList, hasMore)
                            }
                        })
                    }
                }

                // Apollo reports transport, HTTP and parsing failures here. Each case is turned
                // into one ErrorType and posted to the main looper like a normal response.
                override fun onFailure(e: ApolloException) {
                    // Only an ApolloHttpException has a raw response. For other exceptions, or an
                    // empty body, responseContent is empty, which rules out the token check below.
                    val httpResponse = (e as? ApolloHttpException)?.rawResponse()
                    val responseContent = httpResponse?.body()?.string() ?: ""

                    // A body containing one of these two token messages is reported as
                    // UNAUTHORIZED, a network failure as UNREACHABLE, any other failure as DEFAULT.
                    if (responseContent.contains("Invalid token: access token is invalid") || responseContent.contains("Invalid token: access token has expired")){

                        Handler(Looper.getMainLooper()).post(object : Runnable {
                            override fun run() {
                                callback.onResponse(
                                        null,
                                        false,
                                        ErrorType.UNAUTHORIZED
                                )
                            }
                        })
                    } else {
                        // ApolloNetworkException covers failures to reach the server. Everything
                        // else, including HTTP errors that lack the token messages, becomes
                        // DEFAULT.
                        val errorType = if (e is ApolloNetworkException) ErrorType.UNREACHABLE else ErrorType.DEFAULT
                        Handler(Looper.getMainLooper()).post { callback.onResponse(null, false, errorType) }
                    }
                }

                // Always replaces currentWorkflow with a new WorkflowModel, so an item without a
                // matching workflow still has a non-null workflow with that model's default
                // values.
                private fun hydrateCurrentWorkflow(myItemModelFromGraphQL: ItemModel, item: GetItemsQuery.Item) {
                    myItemModelFromGraphQL.currentWorkflow = WorkflowModel()
                    // The last "assignation" workflow in the list wins when several exist. A null
                    // workflow list or no match leaves the new WorkflowModel untouched.
                    val workflowFromGraphQL = item.workflows()?.lastOrNull { it.type() == "assignation"}

                    workflowFromGraphQL?.let { workflow ->
                        myItemModelFromGraphQL.currentWorkflow.id = workflow.id().toString()
                        // The step list is rebuilt as a Gson array. Each step becomes an object
                        // with name, path and two nested objects, config and workflowConfig, each
                        // holding a label and a description.
                        myItemModelFromGraphQL.currentWorkflow.stepList = JsonArray()
                        workflow.stepList()?.forEach { step ->
                            val stepJsonObject = JsonObject()
                            stepJsonObject.addProperty("name", step.name())
                            stepJsonObject.addProperty("path", step.path())
                            // A missing config or workflowConfig still yields a nested object,
                            // with null label and description entries.
                            val config = JsonObject().apply {
                                addProperty("label", step.config()?.label())
                                addProperty("description", step.config()?.description())
                            }
                            stepJsonObject.add("config", config)
                            val workflowConfig = JsonObject().apply {
                                addProperty("label", step.workflowConfig()?.label())
                                addProperty("description", step.workflowConfig()?.description())
                            }
                            stepJsonObject.add("workflowConfig", workflowConfig)
                            myItemModelFromGraphQL.currentWorkflow.stepList.add(stepJsonObject)
                        }
                        // Actions are keyed by id. With duplicate ids the later action replaces
                        // the earlier one, and with no action list the object is empty.
                        myItemModelFromGraphQL.currentWorkflow.actions = Gson().toJsonTree(workflow.actionList().orEmpty().associate { action ->
                            action.id() to JsonObject().apply {
                                // Each action object is marked with fromGraphQl set to true, and
                                // its id is kept both as the map key and inside the object.
                                addProperty("fromGraphQl", true)
                                addProperty("id", action.id())
                                addProperty("actionUrl", action.actionUrl())
                                addProperty("label", action.label())
                                addProperty("type", action.type())
                                // Only the first parameter is flattened, under dotted keys such as
                                // "parameters.0.value". An empty parameter list gives nulls.
                                addProperty("parameters.0.humanValue", action.parameters()?.firstOrNull()?.humanValue() ?: "")
                                addProperty("parameters.0.value", action.parameters()?.firstOrNull()?.value())
                                addProperty("parameters.0.key", action.parameters()?.firstOrNull()?.key())
                                addProperty("parameters.0.label", action.parameters()?.firstOrNull()?.label())
                                addProperty("parameters.0.field.dataSource", action.parameters()?.firstOrNull()?.field()?.dataSource())
                            }
                        }).asJsonObject
                    }
                }

                // Reads five numbers from the technical metadata by field id. If an id appears
                // more than once, lastOrNull takes the last match. A missing field gives
                // DEFAULT_FPS for frame rate and zero for the others. metadataTechnicals must be
                // non-null, and a value that is present must parse as a number or the String
                // conversion throws.
                private fun hydrateTechnicalFields(myItemModelFromGraphQL: ItemModel, item: GetItemsQuery.Item) {
                    myItemModelFromGraphQL.framePerSecond = item.metadataTechnicals()!!.lastOrNull{ it.fragments().metadataFields().id() == "frameRate" }?.fragments()?.metadataFields()?.value()?.toFloat() ?: Constants.DEFAULT_FPS
                    // Width and height are parsed as Long, while duration and startSeconds below
                    // are parsed as Double.
                    myItemModelFromGraphQL.width = item.metadataTechnicals()!!.lastOrNull{ it.fragments().metadataFields().id() == "originalWidth" }?.fragments()?.metadataFields()?.value()?.toLong() ?: 0
                    myItemModelFromGraphQL.height = item.metadataTechnicals()!!.lastOrNull{ it.fragments().metadataFields().id() == "originalHeight" }?.fragments()?.metadataFields()?.value()?.toLong() ?: 0
                    myItemModelFromGraphQL.duration = item.metadataTechnicals()!!.lastOrNull{ it.fragments().metadataFields().id() == "durationMilliseconds" }?.fragments()?.metadataFields()?.value()?.toDouble() ?: 0.0
                    myItemModelFromGraphQL.startTimeOffset = item.metadataTechnicals()!!.lastOrNull{ it.fragments().metadataFields().id() == "startSeconds" }?.fragments()?.metadataFields()?.value()?.toDouble() ?: 0.0
                }

                // Copies the hls, dash and standard URL lists into a new map under those exact
                // keys. All three lists and proxyStreamingUrls itself are required through !!.
                private fun hydrateProxyUrls(item: GetItemsQuery.Item, myItemModelFromGraphQL: ItemModel) {
                    val proxyStreamingUrls: MutableMap<String, MutableList<String>> = hashMapOf()
                    proxyStreamingUrls["hls"] = item.proxyStreamingUrls()!!.hls()!!
                    proxyStreamingUrls["dash"] = item.proxyStreamingUrls()!!.dash()!!
                    proxyStreamingUrls["standard"] = item.proxyStreamingUrls()!!.standard()!!
                    myItemModelFromGraphQL.proxyStreamingUrls = proxyStreamingUrls
                }

                // Collects the value of every child with id "rejectContactEmail" across all child
                // groups of the last "notificationList" business field, in the order they appear.
                private fun hydrateRejectEmails(item: GetItemsQuery.Item, myItemModelFromGraphQL: ItemModel) {
                    // A null business list, no notificationList field or no children all give an
                    // empty rejectEmails list.
                    val rejectEmailFields = item.metadataBusiness()?.lastOrNull { it.fragments().metadataFields().id() == "notificationList" }?.fragments()?.metadataFields()

                    val rejectEmails = mutableListOf<String>()
                    // children() is a list of groups, and each group is itself a list of child
                    // fields, so two loops are needed.
                    rejectEmailFields?.children()?.forEach { children ->
                        children.forEach { child ->
                            if (child.id() == "rejectContactEmail") rejectEmails.add(child.value()!!)
                        }
                    }

                    myItemModelFromGraphQL.rejectEmails = rejectEmails
                }

                // Serializes one metadata list to a JSON string: an object that maps each field id
                // to that field's converted object. Because associate is used, a later field with
                // a repeated id replaces the earlier one. Only the two property names used by
                // getItems are accepted.
                private fun convertMetadataFromGraphQL(item: GetItemsQuery.Item, property: String) : String {
                    // Adds a "children" array to the field's object. Each entry maps child ids to
                    // child objects for one group; for example, groups [[a, b], [c]] give [{"a":
                    // …, "b": …}, {"c": …}].
                    fun convertFields(field: MetadataFields) : JsonObject {
                        var fields = metadataToJsonObject(field)

                        // A field without children gets no "children" key at all, not an empty
                        // array.
                        if (field.children() == null) return fields

                        fields.add("children", Gson().toJsonTree(field.children()!!.map { children ->
                                        children.associate { child ->
                                            child.id() to metadataToJsonObject(child)
                                        }
                        }))

                        return fields
                    }

                    // The named list is required through !!. Any other property value throws
                    // Error.
                    return when(property) {
                        "metadataTechnicals" -> Gson().toJson(item.metadataTechnicals()!!.associate { technical-> technical.fragments().metadataFields().id() to convertFields(technical.fragments().metadataFields())})
                        "metadataBusiness" -> Gson().toJson(item.metadataBusiness()!!.associate { business-> business.fragments().metadataFields().id() to convertFields(business.fragments().metadataFields())})
                        else -> throw Error()
                    }
                }

                // Builds the same JSON shape as the MetadataFields overload below, so that child
                // objects and top-level fields can be read the same way.
                private fun metadataToJsonObject(child: MetadataFields.Child) : JsonObject {
                    return JsonObject().apply {
                        addProperty("id", child.id())
                        addProperty("uiType", child.uiType())
                        // A multi-select value comes as the JSON text of its array.
                        if (child.uiType() == "multi-select") add("value", child.value()?.let { JsonParser().parse(it) }) else addProperty("value", child.value())
                        addProperty("label", child.label())
                        addProperty("order", child.order())
                        addProperty("type", child.type())
                        // choices is converted with toJsonTree, so a null choices list is stored
                        // as JSON null.
                        add("choices", Gson().toJsonTree(child.choices()))
                        addProperty("isDescription", child.isDescription())
                        addProperty("isMediaAssetId", child.isMediaAssetId())
                        addProperty("isTitle", child.isTitle())
                    }
                }

                // Used for top-level fields. A multi-select value that is not valid JSON makes
                // JsonParser throw, and a null value is stored as JSON null under "value".
                private fun metadataToJsonObject(fields: MetadataFields) : JsonObject {
                    return JsonObject().apply {
                        addProperty("id", fields.id())
                        addProperty("uiType", fields.uiType())
                        // A multi-select value comes as the JSON text of its array.
                        if (fields.uiType() == "multi-select") add("value", fields.value()?.let { JsonParser().parse(it) }) else addProperty("value", fields.value())
                        addProperty("label", fields.label())
                        addProperty("order", fields.order())
                        addProperty("type", fields.type())
                        add("choices", Gson().toJsonTree(fields.choices()))
                        addProperty("isDescription", fields.isDescription())
                        addProperty("isMediaAssetId", fields.isMediaAssetId())
                        addProperty("isTitle", fields.isTitle())
                    }
                }
            })
        }

    /**
     * Fetches the current workflow of an item within groupId. Only UNREACHABLE and TIME_OUT keep
     * their own ErrorType here; NOT_FOUND, FORBIDDEN and any other ApiError are reported as
     * DEFAULT.
     */
    override fun getCurrentWorkflow(itemId: String, groupId: String, callback: RemoteCallback<WorkflowModel>) {
        val itemService = serviceGenerator.create(ItemService::class.java)
        val call = itemService.getItemCurrentWorkflow(itemId, groupId = groupId)
        val request = ServiceRequest(call, object : ServiceRequestCallback<ApiWorkflowModel> {

            override fun onResponse(result: ApiWorkflowModel?, error: ApiError?) {
                result?.let {
                    callback.onResponse(result.fromApi())
                }

                error?.let {
                    callback.onResponse(
                            null,
                            false,
                            when (error) {
                                ApiError.UNREACHABLE -> ErrorType.UNREACHABLE
                                ApiError.TIME_OUT -> ErrorType.TIME_OUT
                                else -> ErrorType.DEFAULT
                            }
                    )
                }
            }
        })
        serviceGenerator.addToPull(request)
    }

    /**
     * Fetches the audio tracks of an item and converts each with fromApi.
     */
    override fun getAudioTracks(itemId: String, callback: RemoteCallback<List<AudioTrackModel>>) {
        val itemService = serviceGenerator.create(ItemService::class.java)
        val call = itemService.getItemAudioTracks(itemId)
        val request = ServiceRequest(call, object : ServiceRequestCallback<ApiListModel<ApiAudioTrackModel>> {

            override fun onResponse(result: ApiListModel<ApiAudioTrackModel>?, error: ApiError?) {
                // A result whose items list is null is reported as an empty list, not as an error.
                result?.let { apiList ->
                    callback.onResponse(apiList.items?.map { it.fromApi() } ?: emptyList())
                }

                error?.let {
                    callback.onResponse(
                            null,
                            false,
                            when (error) {
                                ApiError.UNREACHABLE -> ErrorType.UNREACHABLE
                                ApiError.TIME_OUT -> ErrorType.TIME_OUT
                                else -> ErrorType.DEFAULT
                            }
                    )
                }
            }
        })
        serviceGenerator.addToPull(request)
    }

    /**
     * Fetches the comments of an item in a workflow under the "global" scope, reporting null items
     * as an empty list.
     */
    override fun getAssetComments(itemId: String, workflowId: String, callback: RemoteCallback<List<CommentModel>>) {
        val itemService = serviceGenerator.create(ItemService::class.java)
        // Arguments after workflowId are passed positionally: null, then the scope string, then
        // false. The audio track variant below differs only in its scope.
        val call = itemService.getComments(itemId, workflowId, null, "global", false)
        val request = ServiceRequest(call, object : ServiceRequestCallback<ApiListModel<ApiCommentModel>> {

            override fun onResponse(result: ApiListModel<ApiCommentModel>?, error: ApiError?) {
                result?.let { apiList ->
                    callback.onResponse(apiList.items?.map { it.fromApi() } ?: emptyList())
                }

                error?.let {
                    callback.onResponse(null,
                            false,
                            when (error) {
                                ApiError.UNREACHABLE -> ErrorType.UNREACHABLE
                                ApiError.TIME_OUT -> ErrorType.TIME_OUT
                                else -> ErrorType.DEFAULT
                            })
                }
            }
        })
        serviceGenerator.addToPull(request)
    }

    /**
     * Fetches comments under the "audioTrack" scope for the item and workflow. Mapping and error
     * handling match getAssetComments.
     */
    override fun getAudioTrackComments(itemId: String, workflowId: String, audiotrackId: String, callback: RemoteCallback<List<CommentModel>>) {
        val itemService = serviceGenerator.create(ItemService::class.java)
        // The call receives itemId and workflowId but no audio track id.
        val call = itemService.getComments(itemId, workflowId, null, "audioTrack", false)
        val request = ServiceRequest(call, object : ServiceRequestCallback<ApiListModel<ApiCommentModel>> {

            override fun onResponse(result: ApiListModel<ApiCommentModel>?, error: ApiError?) {
                result?.let { apiList ->
                    callback.onResponse(apiList.items?.map { it.fromApi() } ?: emptyList())
                }

                error?.let {
                    callback.onResponse(
                            null,
                            false,
                            when (error) {
                                ApiError.UNREACHABLE -> ErrorType.UNREACHABLE
                                ApiError.TIME_OUT -> ErrorType.TIME_OUT
                                else -> ErrorType.DEFAULT
                            }
                    )
                }
            }
        })
        serviceGenerator.addToPull(request)
    }

    /**
     * Posts a comment on one audio track, either at a single timecode or over a time range. Both
     * request bodies carry the item id and audio track id as their last argument.
     */
    override fun postAudioTrackComment(itemId: String, workflowId: String, audioTrackId: String, timecode: Double, timecodeIn: Double?, timecodeOut: Double?, comment: String, callback: RemoteCallback<CommentModel>) {
        val commentParams = ApiPostCommentBody(comment, "audioTrack", timecode, null, null, ApiPostCommentBody.ApiPostAudioTrack(itemId, audioTrackId))
        val commentParamsRange = ApiPostCommentBody(comment,"audioTrackTimeRange", null, timecodeIn, timecodeOut, ApiPostCommentBody.ApiPostAudioTrack(itemId, audioTrackId))

        val itemService = serviceGenerator.create(ItemService::class.java)
        // The range body with type "audioTrackTimeRange" is sent only when both bounds are
        // present. For example, timecodeIn 1.0 with a null timecodeOut falls back to the point
        // body, of type "audioTrack", at timecode.
        val call = itemService.postComment(itemId, workflowId,
                if (timecodeIn != null && timecodeOut != null) commentParamsRange else commentParams
        )
        val request = ServiceRequest(call, object : ServiceRequestCallback<ApiCommentModel> {

            override fun onResponse(result: ApiCommentModel?, error: ApiError?) {
                result?.let {
                    callback.onResponse(result.fromApi())
                }

                error?.let {
                    callback.onResponse(null,
                            false,
                            when (error) {
                                ApiError.NOT_FOUND -> ErrorType.NOT_FOUND
                                ApiError.FORBIDDEN -> ErrorType.FORBIDDEN
                                ApiError.UNREACHABLE -> ErrorType.UNREACHABLE
                                ApiError.TIME_OUT -> ErrorType.TIME_OUT
                                else -> ErrorType.DEFAULT
                            })
                }
            }
        })
        serviceGenerator.addToPull(request)
    }

    /**
     * Posts a "global" comment that holds only the text. The error mapping keeps NOT_FOUND,
     * FORBIDDEN, UNREACHABLE and TIME_OUT, as postAudioTrackComment does.
     */
    override fun postAssetComment(itemId: String, workflowId: String, audioTrackId: String, comment: String, callback: RemoteCallback<CommentModel>) {
        // Uses the two-argument ApiPostCommentBody, so no timecode or audio track object is set in
        // this call.
        val commentParams = ApiPostCommentBody(comment, "global")

        val itemService = serviceGenerator.create(ItemService::class.java)
        val call = itemService.postComment(itemId, workflowId, commentParams)
        val request = ServiceRequest(call, object : ServiceRequestCallback<ApiCommentModel> {

            override fun onResponse(result: ApiCommentModel?, error: ApiError?) {
                result?.let {
                    callback.onResponse(result.fromApi())
                }

                error?.let {
                    callback.onResponse(
                            null,
                            false,
                            when (error) {
                                ApiError.NOT_FOUND -> ErrorType.NOT_FOUND
                                ApiError.FORBIDDEN -> ErrorType.FORBIDDEN
                                ApiError.UNREACHABLE -> ErrorType.UNREACHABLE
                                ApiError.TIME_OUT -> ErrorType.TIME_OUT
                                else -> ErrorType.DEFAULT
                            }
                    )
                }
            }
        })
        serviceGenerator.addToPull(request)
    }

    /**
     * Posts a reply under commentId. The server answers with an ApiCommentModel, which is turned
     * into a ReplyModel and not into a CommentModel.
     */
    override fun postReply(itemId: String, workflowId: String, commentId: String, reply: String, callback: RemoteCallback<CommentModel.ReplyModel>) {
        val replyParams = ApiPostReplyBody(reply)


        val itemService = serviceGenerator.create(ItemService::class.java)
        val call = itemService.postReply(itemId, workflowId, commentId, replyParams)
        val request = ServiceRequest(call, object : ServiceRequestCallback<ApiCommentModel> {

            override fun onResponse(result: ApiCommentModel?, error: ApiError?) {
                result?.let {
                    // fromReplyApi, rather than fromApi, produces the CommentModel.ReplyModel type
                    // that the callback expects.
                    callback.onResponse(result.fromReplyApi())
                }
                error?.let {
                    callback.onResponse(
                            null,
                            false,
                            when (error) {
                                ApiError.NOT_FOUND -> ErrorType.NOT_FOUND
                                ApiError.FORBIDDEN -> ErrorType.FORBIDDEN
                                ApiError.UNREACHABLE -> ErrorType.UNREACHABLE
                                ApiError.TIME_OUT -> ErrorType.TIME_OUT
                                else -> ErrorType.DEFAULT
                            }
                    )
                }
            }
        })
        serviceGenerator.addToPull(request)
    }
}
