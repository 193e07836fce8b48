/*
 * Retrofit declarations for items and their workflows: listing a group's items, reading
 * assignations, audio tracks and comments, posting comments and replies, and acting on an
 * assignation or sending an email. Most paths are built from an item id and a workflow id. Two
 * overloads share the name updateAssign: one PATCHes a known assignation by path ids, the other
 * POSTs to a caller-given action URL.
 */
package com.tordario.tata.worker.store.remote.retrofit.service

import com.tordario.tata.worker.store.remote.retrofit.model.ApiAssignModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiAudioTrackModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiCommentModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiItemModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiListModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiWorkflowModel
import com.tordario.tata.worker.store.remote.retrofit.model.param.ApiPostCommentBody
import com.tordario.tata.worker.store.remote.retrofit.model.param.ApiPostReplyBody
import com.tordario.tata.worker.store.remote.retrofit.model.param.ApiSendEmailBody
import com.tordario.tata.worker.store.remote.retrofit.model.param.ApiUpdateAssignationBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ItemService {
    /**
     * Page, limit, groupId and assignTo must be given; query and categoryId are dropped when null,
     * while includeNotAssigned and workflowType are always sent, as false and assignation unless
     * the caller sets them.
     */
    @GET("items")
    fun getItems(
        @Query("page") page:Int,
        @Query("query") query:String? = null,
        @Query("limit") limit:Int,
        @Query("groupId") groupId:String,
        @Query("categoryId") categoryId:String? = null,
        @Query("includeNotAssigned") includeNotAssigned:Boolean = false,
        @Query("workflowType") workflowType:String = "assignation",
        @Query("assignTo") assignTo:String
    ) : Call<ApiListModel<ApiItemModel>>

    /**
     * A null userId leaves the filter off the request.
     */
    @GET("items/{itemId}/workflows/{workflowId}/assignations")
    fun getItemWorkflowAssigns(@Path("itemId") itemId: String, @Path("workflowId") workflowId:String, @Query("userId") userId:String? = null) : Call<ApiListModel<ApiAssignModel>>

    @GET("items/{itemId}/audioTracks")
    fun getItemAudioTracks(@Path("itemId")itemId: String) : Call<ApiListModel<ApiAudioTrackModel>>

    /**
     * This overload targets one assignation by its id and returns the updated assignation, not the
     * workflow.
     */
    @PATCH("items/{itemId}/workflows/{workflowId}/assignations/{assignationId}")
    fun updateAssign(
        @Path("itemId") itemId:String,
        @Path("workflowId") workflowId:String,
        @Path("assignationId") assignationId:String,
        @Body updateAssignationBody:ApiUpdateAssignationBody
    ) : Call<ApiAssignModel>

    /**
     * type must be given; audioTrackId is sent only when non-null, and embed defaults to true.
     */
    @GET("items/{itemId}/workflows/{workflowId}/comments")
    fun getComments(
        @Path("itemId") itemId:String,
        @Path("workflowId") workflowId:String,
        @Query("audioTrackId") audioTrackId:String? = null,
        @Query("type") type:String,
        @Query("embed") embed:Boolean = true
    ) : Call<ApiListModel<ApiCommentModel>>

    @POST("items/{itemId}/workflows/{workflowId}/comments")
    fun postComment(
        @Path("itemId") itemId:String,
        @Path("workflowId") workflowId:String,
        @Body body:ApiPostCommentBody
    ) : Call<ApiCommentModel>

    @POST("items/{itemId}/workflows/{workflowId}/comments/{commentId}/replies")
    fun postReply(
        @Path("itemId") itemId:String,
        @Path("workflowId") workflowId:String,
        @Path("commentId") commentId:String,
        @Body body:ApiPostReplyBody
    ) : Call<ApiCommentModel>

    /**
     * workflowType defaults to assignation, the same default getItems uses.
     */
    @GET("items/{itemId}/currentWorkflow")
    fun getItemCurrentWorkflow(@Path("itemId") itemId: String,@Query("type") workflowType:String = "assignation",@Query("currentGroup") groupId:String) : Call<ApiWorkflowModel>

    /**
     * The action URL replaces the relative path; the body matches the PATCH overload, but the
     * reply is the whole workflow.
     */
    @POST
    fun updateAssign(@Url actionUrl:String,@Body updateAssignationBody:ApiUpdateAssignationBody,@Query("currentGroup") currentGroupId:String) : Call<ApiWorkflowModel>

    /**
     * Posts the email body to a caller-given action URL; unlike the other action calls it sends no
     * currentGroup.
     */
    @POST
    fun sendEmail(@Url actionUrl:String,@Body body:ApiSendEmailBody) : Call<ApiWorkflowModel>
}
