/*
 * Retrofit declarations for reading audit logs with optional filters, and for downloading an
 * item's history as a raw body.
 */
package com.tordario.tata.worker.store.remote.retrofit.service

import com.tordario.tata.worker.store.remote.retrofit.model.ApiListModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiLogModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AuditLogService {
    /**
     * Every filter defaults to null and Retrofit leaves a null query out, so a bare call sends no
     * filters; each array element becomes its own repeated key, e.g. userIds[]=a&userIds[]=b.
     */
    @GET("auditLogs")
    fun getLogs(
        @Query("userIds[]") userIds:Array<String>? = null,
        @Query("itemIds[]") itemIds:Array<String>? = null,
        @Query("workflowIds[]") workflowIds:Array<Int>? = null,
        @Query("types") types:Array<String>? = null,
        @Query("workflowType") workflowType:String? = null,
        @Query("sort") sort:String? = null,
        @Query("from") from:Long? = null,
        @Query("to") to:Long? = null
    ) : Call<ApiListModel<ApiLogModel>>

    /**
     * Returns ResponseBody rather than a model, so the caller reads and closes the bytes.
     */
    @GET("pdf/itemHistory/{itemId}")
    fun getItemHistory(@Path("itemId") itemId:String) : Call<ResponseBody>
}
