/*
 * Retrofit declarations for approvals on one workflow of an item: one call lists them by path ids,
 * the other posts an approval.
 */
package com.tordario.tata.worker.store.remote.retrofit.service

import com.tordario.tata.worker.store.remote.retrofit.model.ApiApprovalModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiListModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiWorkflowModel
import com.tordario.tata.worker.store.remote.retrofit.model.param.ApiPostApprovalBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApproveService {
    @GET("items/{itemId}/workflows/{workflowId}/approvals")
    fun getApprovals(@Path("itemId") itemId:String,@Path("workflowId") workflowId:String) : Call<ApiListModel<ApiApprovalModel>>

    @POST
    fun postApproval(@Url actionUrl:String, @Body body:ApiPostApprovalBody,@Query("currentGroup") currentGroupId:String) : Call<ApiWorkflowModel>

}
